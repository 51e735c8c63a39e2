package com.pelletia.jiuwei.bean;

/**
 * Answer of rechargeByAlipay: the signed order string handed to PayTask.
 */
public class AlipayResult extends BasicBean {
	private int status;
	private String message;
	private String paystring;

	public int getStatus() {
		return status;
	}

	public String getMessage() {
		return message;
	}

	public String getPaystring() {
		return paystring;
	}
}
