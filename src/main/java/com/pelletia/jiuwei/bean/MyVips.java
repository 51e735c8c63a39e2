/*
 * Holds one VIP entry a user owns (id, expiry, name and two logo paths) as plain text fields with
 * getters and setters.
 */
package com.pelletia.jiuwei.bean;

/**
 * VIP特权信息
 */
public class MyVips extends BasicBean {

	private String vipid;
	private String expiretime;
	private String vipname;
	private String appsmallviplogo;
	private String appbigviplogo;

	public String getVipid() {
		return vipid;
	}

	public void setVipid(String vipid) {
		this.vipid = vipid;
	}

	/**
	 * The expiry time is plain text; nothing here parses it or checks whether it has passed.
	 */
	public String getExpiretime() {
		return expiretime;
	}

	public void setExpiretime(String expiretime) {
		this.expiretime = expiretime;
	}

	public String getVipname() {
		return vipname;
	}

	public void setVipname(String vipname) {
		this.vipname = vipname;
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

}
