package com.pelletia.jiuwei.bean;

/**
 * One option of a report/ban category; value is replaced by typed text for "other".
 */
public class IllegalOptionDetailBean extends BasicBean {
	private String key;
	private String value;

	public String getKey() {
		return key;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
