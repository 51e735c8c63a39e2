/*
 * Groups recharge channels under one recharge type string; the channel list is null until set.
 */
package com.pelletia.jiuwei.bean;

import java.util.List;

/**
 * 充值详细bean
 */
public class RechargeDetailBean extends BasicBean {
	
	/**
	 * 充值类型
	 */
	private String rechargetype;
	
	/**
	 * 充值渠道
	 */
	private List<RechargeChannelsBean> channels;

	public String getRechargetype() {
		return rechargetype;
	}

	public void setRechargetype(String rechargetype) {
		this.rechargetype = rechargetype;
	}

	/**
	 * Returns the list reference exactly as set, or null if none was set.
	 */
	public List<RechargeChannelsBean> getChannels() {
		return channels;
	}

	public void setChannels(List<RechargeChannelsBean> channels) {
		this.channels = channels;
	}

}
