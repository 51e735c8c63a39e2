package com.pelletia.jiuwei.bean;

/**
 * Answer of the recharge calls: the new balance, or the page that takes the payment.
 */
public class CommonRechargeBean extends CommonBean {
	private String payurl;

	public String getPayurl() {
		return payurl;
	}
}
