/*
 * Result wrapper for recharge history: status, message, one RechangeRecodBean holding balance and
 * records, and an is_end marker.
 */
package com.pelletia.jiuwei.bean;

public class RechangeRecodBeanResult extends BasicBean {
	
	private int status;
	private String message;
	private RechangeRecodBean datalist;
	private int is_end;
	
	/**
	 * The no-argument constructor leaves status and is_end at 0 and datalist and message null.
	 */
	public RechangeRecodBeanResult(){}

	/**
	 * Sets only status and message; datalist and is_end still need their setters.
	 */
	public RechangeRecodBeanResult(int status,String message) {
		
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

	public int getIsEnd() {
		return is_end;
	}

	public void setIsEnd(int is_end) {
		this.is_end = is_end;
	}

	public RechangeRecodBean getDatalist() {
		return datalist;
	}

	public void setDatalist(RechangeRecodBean datalist) {
		this.datalist = datalist;
	}

}
