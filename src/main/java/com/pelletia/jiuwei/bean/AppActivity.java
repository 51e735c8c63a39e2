package com.pelletia.jiuwei.bean;

/**
 * One entry of the live-room activity list (BannerDataResult.activity).
 */
public class AppActivity extends BasicBean {
	private String title;
	private String linkurl;

	public String getTitle() {
		return title;
	}

	public String getLinkurl() {
		return linkurl;
	}
}
