/*
 * Wraps a response that holds one XiuHaveExchangedBean, together with an int code and a msg. The
 * constructor sets only code and msg, so data stays null until setData is called or the field is
 * filled another way.
 */
package com.pelletia.jiuwei.bean;

public class XiuHaveExchangedBeanResult extends BasicBean {
	private int code;
	private String msg;
	private XiuHaveExchangedBean data;

	public XiuHaveExchangedBeanResult(int mCode, String mMsg) {
		this.code = mCode;
		this.msg = mMsg;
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

	public XiuHaveExchangedBean getData() {
		return data;
	}

	public void setData(XiuHaveExchangedBean data) {
		this.data = data;
	}

}
