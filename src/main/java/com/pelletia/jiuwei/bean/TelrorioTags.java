package com.pelletia.jiuwei.bean;

import java.util.List;

/**
 * Answer of getFriendTelrorioTags: the push tags ("telrorio" + id) of the followed streamers.
 */
public class TelrorioTags extends BasicBean {
	private int status;
	private List<String> datalist;

	public int getStatus() {
		return status;
	}

	public List<String> getDatalist() {
		return datalist;
	}
}
