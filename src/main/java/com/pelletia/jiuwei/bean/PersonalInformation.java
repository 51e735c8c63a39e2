/*
 * Result wrapper for detailed personal data: an int status, a message and one DetailUserInfo.
 * Unlike most wrappers here, it does not extend BasicBean.
 */
package com.pelletia.jiuwei.bean;

/**
 * 个人详细信息
 */
public class PersonalInformation {
	
	/**
	 * 返回码
	 */
	private int status;
	/**
	 * 返回信息
	 */
	private String message;
	
	private DetailUserInfo datalist;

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

	/**
	 * Despite its name, datalist holds a single DetailUserInfo object, not a list.
	 */
	public DetailUserInfo getDatalist() {
		return datalist;
	}

	public void setDatalist(DetailUserInfo datalist) {
		this.datalist = datalist;
	}
	
}
