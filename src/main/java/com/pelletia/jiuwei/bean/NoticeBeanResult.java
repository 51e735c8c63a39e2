/*
 * Result wrapper for a notice page: status, message, a list of NoticeBean items, one
 * NoticeBeanCount summary and an is_end marker. The class declares no constructor, so a new
 * instance starts with status 0, is_end 0 and null list and count until set.
 */
package com.pelletia.jiuwei.bean;

import java.util.List;

public class NoticeBeanResult extends BasicBean{
	private int status;
	private String message;
	private List<NoticeBean> datalist;
	private NoticeBeanCount message_count;
	private int is_end;
	
	/**
	 * The accessors are named IsEnd and MessageCount, while the fields are is_end and
	 * message_count.
	 */
	public int getIsEnd() {
		return is_end;
	}
	public void setIsEnd(int is_end) {
		this.is_end = is_end;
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
	public List<NoticeBean> getDatalist() {
		return datalist;
	}
	public void setDatalist(List<NoticeBean> datalist) {
		this.datalist = datalist;
	}
	public NoticeBeanCount getMessageCount() {
		return message_count;
	}
	public void setMessageCount(NoticeBeanCount message_count) {
		this.message_count = message_count;
	}
	
}
