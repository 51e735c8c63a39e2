/*
 * Holds the status, message and report categories of the answer. banList stays null when the
 * answer omits it, so check before iterating.
 */
package com.pelletia.jiuwei.bean;

import java.util.List;

/**
 * Answer of banAction: the report/ban categories.
 */
public class IllegalOptionBeanResult extends BasicBean {
	private int status;
	private String message;
	private List<IllegalOptionBean> banList;

	public int getStatus() {
		return status;
	}

	public String getMessage() {
		return message;
	}

	public List<IllegalOptionBean> getBanList() {
		return banList;
	}
}
