package com.pelletia.jiuwei.bean;

/**
 * The user details of PersonalInformation.
 */
public class DetailUserInfo extends BasicBean {

}
