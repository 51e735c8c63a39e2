package com.pelletia.jiuwei.bean;

import java.io.Serializable;

/** The common type of the app's beans; Serializable so that the caches can keep them. */
public class BasicBean implements Serializable {
}
