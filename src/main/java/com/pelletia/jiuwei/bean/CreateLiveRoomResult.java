package com.pelletia.jiuwei.bean;

/**
 * Answer of createAPPLiveroom: the push address (the room number is appended) and the earnings.
 */
public class CreateLiveRoomResult extends BasicBean {
	private int status;
	private String message;
	private String apppushpath;
	private String earnmoney;

	public int getStatus() {
		return status;
	}

	public String getMessage() {
		return message;
	}

	public String getApppushpath() {
		return apppushpath;
	}

	public String getEarnmoney() {
		return earnmoney;
	}
}
