/*
 * Wraps a rule-list response with an int code, a msg and a list of XiuExchangeRule. The
 * constructor sets only code and msg, so data stays null until setData is called or the field is
 * filled another way.
 */
package com.pelletia.jiuwei.bean;

import java.util.List;

public class XiuExchangeRuleResult extends BasicBean {

	private int code;
	private String msg;
	private List<XiuExchangeRule> data;

	public XiuExchangeRuleResult(int mCode, String mMsg) {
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

	public List<XiuExchangeRule> getData() {
		return data;
	}

	public void setData(List<XiuExchangeRule> data) {
		this.data = data;
	}

}
