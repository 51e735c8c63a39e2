/*
 * Holds the share details of the answer as text fields without setters. titleUrl and faceDefault
 * keep their answer key names, and any field the answer omits stays null.
 */
package com.pelletia.jiuwei.bean;

/**
 * Answer of getShareInfo: what a room share shows.
 */
public class ShareBean extends BasicBean {
	private int status;
	private String message;
	private String title;
	private String titleUrl;
	private String content;
	private String faceDefault;

	public int getStatus() {
		return status;
	}

	public String getMessage() {
		return message;
	}

	public String getTitle() {
		return title;
	}

	public String getTitleUrl() {
		return titleUrl;
	}

	public String getContent() {
		return content;
	}

	public String getFaceDefault() {
		return faceDefault;
	}
}
