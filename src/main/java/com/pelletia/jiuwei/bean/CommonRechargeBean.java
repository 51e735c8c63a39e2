package com.pelletia.jiuwei.bean;

/**
 * Answer of the recharge calls: the new balance, or the page that takes the payment.
 */
public class CommonRechargeBean extends BasicBean {
	private int status;
	private String message;
	private long balance;
	private String payurl;

	public int getStatus() {
		return status;
	}

	public String getMessage() {
		return message;
	}

	public long getBalance() {
		return balance;
	}

	public String getPayurl() {
		return payurl;
	}
}
