/*
 * Holds total and unread notice counts as text; the accessors use camel-case names for the
 * underscored fields, and nothing checks that the unread count is at most the total.
 */
package com.pelletia.jiuwei.bean;

public class NoticeBeanCount extends BasicBean{
	private String total_count;//消息总条数
	private String unread_count;//未读消息条数
	
	public String getTotalCount() {
		return total_count;
	}
	public void setTotalCount(String total_count) {
		this.total_count = total_count;
	}
	public String getUnreadCount() {
		return unread_count;
	}
	public void setUnreadCount(String unread_count) {
		this.unread_count = unread_count;
	}
	
}
