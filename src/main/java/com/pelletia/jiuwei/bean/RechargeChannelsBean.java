/*
 * Describes one recharge channel: id and ratio id, texts, key, icon and type, plus nested lists of
 * sellers and denominations and one RechargeRatio. Instances sit inside
 * RechargeDetailBean.channels, so the data nests from RechargeBeanResult through
 * RechargeDetailBean down to sellers, denominations and the ratio. The class declares no
 * constructor, and the two lists and the ratio object stay null until their setters are called.
 */
package com.pelletia.jiuwei.bean;

import java.util.List;

public class RechargeChannelsBean extends BasicBean {
	
	/**
	 * 充值渠道id
	 */
	private String channelid;
	/**
	 * 汇率id
	 */
	private String rechratioid;
	/**
	 * 充值描述
	 */
	private String rechargedes;
	/**
	 * 渠道标识
	 */
	private String chuniqueid;
	/**
	 * 充值名称
	 */
	private String rechargename;
	/**
	 * 充值标识
	 */
	private String rechargekey;
	/**
	 * 充值图标
	 */
	private String rechargepic;
	/**
	 * 充值方式
	 */
	private String rechargetype;
	
	/**
	 * 卖家
	 */
	private List<RechargeSellers> sellers;
	/**
	 * 充值面额
	 */
	private List<RechargeDefs> rechargedefs;
	/**
	 * 汇率
	 */
	private RechargeRatio rechratio;
	
	public String getChannelid() {
		return channelid;
	}
	public void setChannelid(String channelid) {
		this.channelid = channelid;
	}
	public String getChuniqueid() {
		return chuniqueid;
	}
	public void setChuniqueid(String chuniqueid) {
		this.chuniqueid = chuniqueid;
	}
	public String getRechargedes() {
		return rechargedes;
	}
	public void setRechargedes(String rechargedes) {
		this.rechargedes = rechargedes;
	}
	public String getRechargekey() {
		return rechargekey;
	}
	public void setRechargekey(String rechargekey) {
		this.rechargekey = rechargekey;
	}
	public String getRechargename() {
		return rechargename;
	}
	public void setRechargename(String rechargename) {
		this.rechargename = rechargename;
	}
	public String getRechargepic() {
		return rechargepic;
	}
	public void setRechargepic(String rechargepic) {
		this.rechargepic = rechargepic;
	}
	/**
	 * RechargeDetailBean also has a rechargetype field; nothing keeps this channel's value in step
	 * with the value of the group that contains it.
	 */
	public String getRechargetype() {
		return rechargetype;
	}
	public void setRechargetype(String rechargetype) {
		this.rechargetype = rechargetype;
	}
	/**
	 * rechratioid is stored apart from the rechratio object, which carries its own ratioid and
	 * rechratioid fields. Nothing here checks that these ids agree, so code that replaces one
	 * should update the other.
	 */
	public String getRechratioid() {
		return rechratioid;
	}
	public void setRechratioid(String rechratioid) {
		this.rechratioid = rechratioid;
	}
	/**
	 * Returns null, not an empty list, when no sellers were set, so callers must check for null
	 * before iterating.
	 */
	public List<RechargeSellers> getSellers() {
		return sellers;
	}
	public void setSellers(List<RechargeSellers> sellers) {
		this.sellers = sellers;
	}
	public List<RechargeDefs> getRechargedefs() {
		return rechargedefs;
	}
	public void setRechargedefs(List<RechargeDefs> rechargedefs) {
		this.rechargedefs = rechargedefs;
	}
	public RechargeRatio getRechratio() {
		return rechratio;
	}
	public void setRechratio(RechargeRatio rechratio) {
		this.rechratio = rechratio;
	}

}
