package com.pelletia.jiuwei.bean;

/**
 * An entry of the mall category 1003.
 */
public class MallRechargeBean extends BasicBean {

}
