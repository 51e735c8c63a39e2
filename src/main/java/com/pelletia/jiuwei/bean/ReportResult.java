/*
 * Holds a status code, a message and a video value as plain fields; unlike most beans here, it
 * does not extend BasicBean.
 */
package com.pelletia.jiuwei.bean;

/**
 * 验证问题返回实体类
 */
public class ReportResult {
	
	int status;
	
	String message;
	String video;

	/**
	 * video is a plain String that is returned exactly as set.
	 */
	public String getVideo() {
		return video;
	}

	public void setVideo(String video) {
		this.video = video;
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
	
}
