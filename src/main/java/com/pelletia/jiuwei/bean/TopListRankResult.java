/*
 * Holds the getTopListRank answer: a status, a message and the list of ranking categories.
 */
package com.pelletia.jiuwei.bean;

import java.util.List;

/**
 * Answer of getTopListRank.
 */
public class TopListRankResult extends BasicBean {
	private int status;
	private String message;
	/**
	 * This is null if no list was given, so callers that loop over it must check for that.
	 */
	private List<TopListRank> datalist;

	public int getStatus() {
		return status;
	}

	public String getMessage() {
		return message;
	}

	public List<TopListRank> getDatalist() {
		return datalist;
	}
}
