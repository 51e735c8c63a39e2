package com.pelletia.jiuwei.bean;

/**
 * One streamer of the search and top-search lists.
 */
public class HotSearchBean extends BaseTelrorio {
	private String emceelevel;
	private String vipid;

	public String getEmceelevel() {
		return emceelevel;
	}

	public String getVipid() {
		return vipid;
	}
}
