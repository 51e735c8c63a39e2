/*
 * Holds one page of streamer search results with status and message. An is_end absent from the
 * answer reads as 0, the int default.
 */
package com.pelletia.jiuwei.bean;

import java.util.List;

/**
 * Answer of searchTelrorio and topSearchTelrorio.
 */
public class HotSearchResult extends BasicBean {
	private int status;
	private String message;
	private List<HotSearchBean> datalist;
	private int is_end;

	public int getStatus() {
		return status;
	}

	public String getMessage() {
		return message;
	}

	public List<HotSearchBean> getDatalist() {
		return datalist;
	}

	public int getIsEnd() {
		return is_end;
	}
}
