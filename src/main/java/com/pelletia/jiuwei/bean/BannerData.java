package com.pelletia.jiuwei.bean;

/**
 * One banner of the hot list; picpath is relative to the image host.
 */
public class BannerData extends BasicBean {
	private String title;
	private String linkurl;
	private String picpath;

	public String getTitle() {
		return title;
	}

	public String getLinkurl() {
		return linkurl;
	}

	public String getPicpath() {
		return picpath;
	}
}
