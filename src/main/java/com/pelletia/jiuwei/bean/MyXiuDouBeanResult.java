/*
 * Result wrapper for a user's xiudou data: a numeric code, a message and one MyXiudouBean.
 */
package com.pelletia.jiuwei.bean;

/**
 * 我的修斗返回对象
 */
public class MyXiuDouBeanResult extends BasicBean {

	private int code;// 状态码
	private String msg;//信息
	private MyXiudouBean data;
	
	/**
	 * The only constructor sets code and msg; data stays null until setData is called.
	 */
	public MyXiuDouBeanResult(int code,String msg) {
		this.code = code;
		this.msg = msg;
	}
	
	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public MyXiudouBean getData() {
		return data;
	}
	public void setData(MyXiudouBean data) {
		this.data = data;
	}
	
}
