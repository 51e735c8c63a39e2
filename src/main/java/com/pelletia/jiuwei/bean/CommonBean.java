package com.pelletia.jiuwei.bean;

/**
 * Answer of the purchase calls (gifts, seats, mall goods): the balance left after paying.
 */
public class CommonBean extends BasicBean {
	private int status;
	private String message;
	private long balance;
	private String equipnumber;

	public int getStatus() {
		return status;
	}

	public String getMessage() {
		return message;
	}

	public long getBalance() {
		return balance;
	}

	public String getEquipnumber() {
		return equipnumber;
	}
}
