/*
 * Holds a user's id plus two display amounts as text fields.
 */
package com.pelletia.jiuwei.bean;

/**
 * 我的修斗
 */
public class MyXiudouBean extends BasicBean {

	private String userid;
	private String show_money;
	private String show_bean;
	
	public String getUserid() {
		return userid;
	}
	public void setUserid(String userid) {
		this.userid = userid;
	}
	/**
	 * The accessors are named ShowMoney and ShowBean, while the fields are show_money and
	 * show_bean.
	 */
	public String getShowMoney() {
		return show_money;
	}
	public void setShowMoney(String show_money) {
		this.show_money = show_money;
	}
	public String getShowBean() {
		return show_bean;
	}
	public void setShowBean(String show_bean) {
		this.show_bean = show_bean;
	}
	
}
