package com.pelletia.jiuwei.bean;

/**
 * One search a user made (LocalDataStore's search history table).
 */
public class SearchHistory extends BasicBean {
	private String userid;
	private String content;

	public SearchHistory(String userid, String content) {
		this.userid = userid;
		this.content = content;
	}

	/** The searched text. */
	public String getKeyword() {
		return content;
	}
}
