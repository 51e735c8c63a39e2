package com.pelletia.jiuwei.bean;

import java.util.List;

/**
 * Answer of getRollpic: the banners and the live-room activity list.
 */
public class BannerDataResult extends BasicBean {
	private int status;
	private String message;
	private List<BannerData> datalist;
	private List<AppActivity> activity;

	public int getStatus() {
		return status;
	}

	public String getMessage() {
		return message;
	}

	public List<BannerData> getDatalist() {
		return datalist;
	}

	public List<AppActivity> getActivity() {
		return activity;
	}
}
