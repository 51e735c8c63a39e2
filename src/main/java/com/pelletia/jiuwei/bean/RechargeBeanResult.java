/*
 * Result wrapper for recharge options: status, message and a list of RechargeDetailBean groups,
 * each holding its channels.
 */
package com.pelletia.jiuwei.bean;

import java.util.List;

/**
 * 充值返回对象
 */
public class RechargeBeanResult extends BasicBean {
	
	private int status;
	private String message;
	private List<RechargeDetailBean> datalist;
	
	/**
	 * This is the only constructor, so status and message must be supplied; datalist stays null
	 * until setDatalist is called.
	 */
	public RechargeBeanResult(int status,String message) {
		
		this.status = status;
		this.message = message;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public List<RechargeDetailBean> getDatalist() {
		return datalist;
	}

	public void setDatalist(List<RechargeDetailBean> datalist) {
		this.datalist = datalist;
	}

}
