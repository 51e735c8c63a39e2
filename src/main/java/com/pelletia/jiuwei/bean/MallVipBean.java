/*
 * Holds one mall VIP offer as plain text fields (id, name, description, price, two logo paths and
 * a hot flag) with a getter and setter for each. It adds no logic beyond BasicBean, so each value
 * is stored and returned exactly as set.
 */
package com.pelletia.jiuwei.bean;

/**
 * 我的商城vip账号数据格式
 */
public class MallVipBean extends BasicBean {

	/**
	 * vip（商城vip）id
	 */
	private String vipid;
	/**
	 * vip名称
	 */
	private String vipname;
	/**
	 * vip描述
	 */
	private String vipdesc;
	/**
	 * vip价格
	 */
	private String vipprice;
	/**
	 * app 小logo
	 */
	private String appsmallviplogo;
	/**
	 * app 大logo
	 */
	private String appbigviplogo;
	/**
	 * 热门
	 */
	private String ishot;

	public String getVipid() {
		return vipid;
	}

	public void setVipid(String vipid) {
		this.vipid = vipid;
	}

	public String getVipname() {
		return vipname;
	}

	public void setVipname(String vipname) {
		this.vipname = vipname;
	}

	public String getVipdesc() {
		return vipdesc;
	}

	public void setVipdesc(String vipdesc) {
		this.vipdesc = vipdesc;
	}

	/**
	 * The price is kept as a String, so nothing here parses, rounds or checks it; callers that add
	 * up prices must convert it themselves.
	 */
	public String getVipprice() {
		return vipprice;
	}

	public void setVipprice(String vipprice) {
		this.vipprice = vipprice;
	}

	public String getAppsmallviplogo() {
		return appsmallviplogo;
	}

	public void setAppsmallviplogo(String appsmallviplogo) {
		this.appsmallviplogo = appsmallviplogo;
	}

	public String getAppbigviplogo() {
		return appbigviplogo;
	}

	public void setAppbigviplogo(String appbigviplogo) {
		this.appbigviplogo = appbigviplogo;
	}

	/**
	 * The hot flag is text rather than a boolean, so callers must compare it as a string.
	 */
	public String getIshot() {
		return ishot;
	}

	public void setIshot(String ishot) {
		this.ishot = ishot;
	}

}
