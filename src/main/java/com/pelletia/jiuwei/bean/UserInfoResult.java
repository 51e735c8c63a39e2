/*
 * Wraps a single-user response: an int status, a text message and one UserInfo in datalist.
 * Despite its name, datalist holds a single object, not a list.
 */
package com.pelletia.jiuwei.bean;

public class UserInfoResult extends BasicBean {
	private int status;
	private String message;
	private UserInfo datalist;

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

	public UserInfo getDatalist() {
		return datalist;
	}

	public void setDatalist(UserInfo datalist) {
		this.datalist = datalist;
	}

}
