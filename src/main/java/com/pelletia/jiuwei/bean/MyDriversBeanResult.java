/*
 * Result wrapper for a driver list: a status, a message, a page of MyDriversInfoBean records and
 * an is_end marker.
 */
package com.pelletia.jiuwei.bean;

import java.util.List;

/**
 * 我的驱动返回对象
 */
public class MyDriversBeanResult extends BasicBean {

	private int status;
	private String message;
	private List<MyDriversInfoBean> datalist;
	private int is_end;
	
	/**
	 * The only constructor sets status and message; datalist stays null and is_end stays 0 until
	 * their setters are called.
	 */
	public MyDriversBeanResult(int status, String message) {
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
	public List<MyDriversInfoBean> getDatalist() {
		return datalist;
	}
	public void setDatalist(List<MyDriversInfoBean> datalist) {
		this.datalist = datalist;
	}

	/**
	 * The accessor pair is named IsEnd while the field is named is_end.
	 */
	public int getIsEnd() {
		return is_end;
	}

	public void setIsEnd(int is_end) {
		this.is_end = is_end;
	}

}
