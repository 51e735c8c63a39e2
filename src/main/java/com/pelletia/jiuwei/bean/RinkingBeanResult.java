package com.pelletia.jiuwei.bean;

/**
 * Answer of getTopList.
 */
public class RinkingBeanResult extends BasicBean {
	private int status;
	private String message;
	private RinkingBeans data;

	/**
	 * For an answer whose data is not parsed (status other than 200).
	 */
	public RinkingBeanResult(int status, String message) {
		this.status = status;
		this.message = message;
	}

	public int getStatus() {
		return status;
	}

	public String getMessage() {
		return message;
	}

	public RinkingBeans getData() {
		return data;
	}
}
