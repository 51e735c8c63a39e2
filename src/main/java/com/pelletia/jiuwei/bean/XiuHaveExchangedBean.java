/*
 * Records one exchange for a user as four Strings: userid, type, show_money and show_bean. It has
 * the same three fields as XiuExchangeRule plus userid, and its getters map the underscored fields
 * to camel-case names.
 */
package com.pelletia.jiuwei.bean;

public class XiuHaveExchangedBean extends BasicBean {
	private String userid;
	private String type;
	private String show_money;
	private String show_bean;

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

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

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

}
