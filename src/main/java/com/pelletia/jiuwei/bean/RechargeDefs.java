/*
 * Holds one recharge denomination: id, amount and unit, an equivalent local amount and local unit,
 * and an icon.
 */
package com.pelletia.jiuwei.bean;

public class RechargeDefs extends BasicBean {
	
	/**
	 * 充值定义id
	 */
	private String rechargedefid;
	/**
	 * 充值金额
	 */
	private String rechargeamount;
	/**
	 * 充值单位
	 */
	private String rechargeunit;
	/**
	 * 换算货币
	 */
	private String localmoney;
	/**
	 * 本地货币单位
	 */
	private String localunit;
	/**
	 * 充值图标
	 */
	private String rechargepic;
	
	public String getRechargepic() {
		return rechargepic;
	}
	public void setRechargepic(String rechargepic) {
		this.rechargepic = rechargepic;
	}
	public String getRechargedefid() {
		return rechargedefid;
	}
	public void setRechargedefid(String rechargedefid) {
		this.rechargedefid = rechargedefid;
	}
	/**
	 * The amount and the local money are both plain text with no conversion between them here;
	 * updating one does not recompute the other.
	 */
	public String getRechargeamount() {
		return rechargeamount;
	}
	public void setRechargeamount(String rechargeamount) {
		this.rechargeamount = rechargeamount;
	}
	public String getRechargeunit() {
		return rechargeunit;
	}
	public void setRechargeunit(String rechargeunit) {
		this.rechargeunit = rechargeunit;
	}
	public String getLocalmoney() {
		return localmoney;
	}
	public void setLocalmoney(String localmoney) {
		this.localmoney = localmoney;
	}
	public String getLocalunit() {
		return localunit;
	}
	public void setLocalunit(String localunit) {
		this.localunit = localunit;
	}

}
