/*
 * Holds an account balance as text together with the list of recharge records.
 */
package com.pelletia.jiuwei.bean;

import java.util.List;

public class RechangeRecodBean extends BasicBean {
	
	/**
	 * 账户余额
	 */
	private String balance;
	/**
	 * 充值详细
	 */
	private List<RechangeRecodDetailBean> rechargerecord;
	
	public List<RechangeRecodDetailBean> getRechargerecord() {
		return rechargerecord;
	}
	public void setRechargerecord(List<RechangeRecodDetailBean> rechargerecord) {
		this.rechargerecord = rechargerecord;
	}
	/**
	 * The balance is text and is not derived from the records; summing the record amounts need not
	 * equal it.
	 */
	public String getBalance() {
		return balance;
	}
	public void setBalance(String balance) {
		this.balance = balance;
	}
	
}
