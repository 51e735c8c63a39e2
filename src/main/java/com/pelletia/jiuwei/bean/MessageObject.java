/*
 * Wraps a reply with a return code, a return message and a list of SendMessageObject entries.
 */
package com.pelletia.jiuwei.bean;

import java.util.ArrayList;
import java.util.List;

public class MessageObject {
	/**
	 * A new object reports retcode "1" and retmsg "OK" until a setter changes them.
	 */
	String retcode = "1";
	String retmsg = "OK";
	
	public String getRetcode() {
		return retcode;
	}

	public void setRetcode(String retcode) {
		this.retcode = retcode;
	}

	public String getRetmsg() {
		return retmsg;
	}

	public void setRetmsg(String retmsg) {
		this.retmsg = retmsg;
	}

	/**
	 * Returns null until setMsg or addMessage runs, because the msg field has no initializer.
	 */
	public List<SendMessageObject> getMsg() {
		return msg;
	}

	public void setMsg(List<SendMessageObject> msg) {
		this.msg = msg;
	}
	
	// Replaces the message list with a new list holding only this message
	public void addMessage(SendMessageObject message) {
		msg = new ArrayList<SendMessageObject>();
		msg.add(message);
	}

	List<SendMessageObject> msg;
	
	
}
