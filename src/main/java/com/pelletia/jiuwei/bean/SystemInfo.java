/*
 * Holds the server's web page paths and the publisher's video and audio settings as read-only
 * values. The class has no setters, so each field keeps the value it was given when the object was
 * built, or null or 0 if it was never given one.
 */
package com.pelletia.jiuwei.bean;

/**
 * The server settings of getSystemInfo: web page paths and the publisher's video and audio
 * parameters.
 */
public class SystemInfo extends BasicBean {
	private String aboutPagePath;
	private String chargePagePath;
	private String pagePath;
	private String webPath;
	/**
	 * These values are plain ints, so an absent bitrate, size or frame rate reads as 0 rather than
	 * null.
	 */
	private int audioBitrate;
	private int videoBitrate;
	private int videoWidth;
	private int videoHeight;
	private int videoFps;

	public String getAboutPagePath() {
		return aboutPagePath;
	}

	public String getChargePagePath() {
		return chargePagePath;
	}

	public String getPagePath() {
		return pagePath;
	}

	public String getWebPath() {
		return webPath;
	}

	public int getAudioBitrate() {
		return audioBitrate;
	}

	public int getVideoBitrate() {
		return videoBitrate;
	}

	public int getVideoWidth() {
		return videoWidth;
	}

	public int getVideoHeight() {
		return videoHeight;
	}

	public int getVideoFps() {
		return videoFps;
	}
}
