/*
 * Holds one pushed notice: ids, type, title, content, a language marker, a read flag and a
 * creation time, all as Strings with plain accessors. Nothing in the class validates or converts
 * any value.
 */
package com.pelletia.jiuwei.bean;

public class NoticeBean extends BasicBean{
	private String messageid;//推送消息id
	private String userid;//用户id
	private String messagetype;//消息类型
	private String title;
	private String content;
	private String lantype;//语言目录
	private String read;//阅读标识
	private String createtime;//创建时间
	
	public String getMessageid() {
		return messageid;
	}
	public void setMessageid(String messageid) {
		this.messageid = messageid;
	}
	public String getUserid() {
		return userid;
	}
	public void setUserid(String userid) {
		this.userid = userid;
	}
	public String getMessagetype() {
		return messagetype;
	}
	public void setMessagetype(String messagetype) {
		this.messagetype = messagetype;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	/**
	 * The language marker is opaque text; this class neither checks nor maps it.
	 */
	public String getLantype() {
		return lantype;
	}
	public void setLantype(String lantype) {
		this.lantype = lantype;
	}
	/**
	 * The read flag is a String, not a boolean, so callers must compare its text value to tell
	 * read notices from unread ones.
	 */
	public String getRead() {
		return read;
	}
	public void setRead(String read) {
		this.read = read;
	}
	public String getCreatetime() {
		return createtime;
	}
	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}
	
}
