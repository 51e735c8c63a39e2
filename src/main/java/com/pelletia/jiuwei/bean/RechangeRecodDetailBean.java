/*
 * Holds one recharge record: user, wallet type, target, order number, raw and display amounts,
 * time, status, channel, agent, note, seller, recharge type, device type and a gift flag. Every
 * field is a String with a plain getter and setter, so no value is parsed, checked or derived
 * here.
 */
package com.pelletia.jiuwei.bean;

public class RechangeRecodDetailBean extends BasicBean {
	
	/**
	 * 用户id
	 */
	private String userid;
	/**
	 * 钱包类型
	 */
	private String type;
	/**
	 * 目标id
	 */
	private String targetid;
	/**
	 * 充值单号
	 */
	private String orderno;
	/**
	 * 金额
	 */
	private String amount;
	/**
	 * 显示金额
	 */
	private String showamount;
	/**
	 * 充值时间
	 */
	private String rechargetime;
	/**
	 * 充值状态
	 */
	private String status;
	/**
	 * 充值渠道id
	 */
	private String channelid;
	/**
	 * 代理id
	 */
	private String agentid;
	/**
	 * 充值说明
	 */
	private String content;
	/**
	 * 卖家id
	 */
	private String sellerid;
	/**
	 * 充值类型
	 */
	private String rechargetype;
	/**
	 * 设备类型
	 */
	private String devicetype;
	/**
	 * 是否赠送
	 */
	private String ispresent;
	
	public String getUserid() {
		return userid;
	}
	public void setUserid(String userid) {
		this.userid = userid;
	}
	public String getTargetid() {
		return targetid;
	}
	public void setTargetid(String targetid) {
		this.targetid = targetid;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getOrderno() {
		return orderno;
	}
	public void setOrderno(String orderno) {
		this.orderno = orderno;
	}
	/**
	 * amount and showamount are separate fields with no link in this class. Setting one never
	 * updates the other, so code that changes an amount must set both if both are displayed.
	 */
	public String getAmount() {
		return amount;
	}
	public void setAmount(String amount) {
		this.amount = amount;
	}
	public String getShowamount() {
		return showamount;
	}
	public void setShowamount(String showamount) {
		this.showamount = showamount;
	}
	/**
	 * The recharge time is stored as raw text; sorting records by this value compares strings, not
	 * instants.
	 */
	public String getRechargetime() {
		return rechargetime;
	}
	public void setRechargetime(String rechargetime) {
		this.rechargetime = rechargetime;
	}
	/**
	 * This status is a String, unlike the int status of the result wrappers, so checks must
	 * compare text values, for example with equals.
	 */
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getChannelid() {
		return channelid;
	}
	public void setChannelid(String channelid) {
		this.channelid = channelid;
	}
	public String getAgentid() {
		return agentid;
	}
	public void setAgentid(String agentid) {
		this.agentid = agentid;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public String getSellerid() {
		return sellerid;
	}
	public void setSellerid(String sellerid) {
		this.sellerid = sellerid;
	}
	public String getRechargetype() {
		return rechargetype;
	}
	public void setRechargetype(String rechargetype) {
		this.rechargetype = rechargetype;
	}
	public String getDevicetype() {
		return devicetype;
	}
	public void setDevicetype(String devicetype) {
		this.devicetype = devicetype;
	}
	/**
	 * The gift flag is text rather than a boolean; callers must compare its string value.
	 */
	public String getIspresent() {
		return ispresent;
	}
	public void setIspresent(String ispresent) {
		this.ispresent = ispresent;
	}

}
