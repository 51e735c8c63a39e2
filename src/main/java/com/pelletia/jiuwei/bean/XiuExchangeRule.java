/*
 * Holds one exchange rule as three Strings: a type, a show_money value and a show_bean value. The
 * getters and setters expose the underscored fields under camel-case names.
 */
package com.pelletia.jiuwei.bean;

public class XiuExchangeRule extends BasicBean {

	private String type;
	private String show_money;
	private String show_bean;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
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

}
