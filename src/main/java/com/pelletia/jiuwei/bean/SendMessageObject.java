package com.pelletia.jiuwei.bean;

import org.json.JSONObject;

import app.data.UserManager;

/**
 * One live-room chat message as sent on the socket inside MessageObject.msg: its type (msgtype),
 * its kind within the type (actiontype) and its content (key "ct": a ChatUser for type "0", else a
 * ChatMessage). The sender of a message this app creates is always the current user.
 */
public class SendMessageObject extends BasicBean {
	private String msgtype;
	private String actiontype;
	private BasicBean ct;

	/** A message of the current user with this text, in room roomNo of the streamer emcee. */
	public static SendMessageObject create(String msgtype, String actiontype, String content, UserInfo emcee,
			String roomNo) {
		return create(msgtype, actiontype,
				new ChatMessage(UserManager.getInstance().getUserInfo(), content, roomNo, emcee.getNickname()));
	}

	/** A private message of the current user to the user to, in room roomNo. */
	public static SendMessageObject create(String msgtype, String actiontype, String content, String roomNo, ChatUser to) {
		ChatMessage message = new ChatMessage(UserManager.getInstance().getUserInfo(), content, roomNo, null);
		message.setTo(to);
		return create(msgtype, actiontype, message);
	}

	/** A message without sender or text. */
	public static SendMessageObject create(String msgtype, String actiontype) {
		return create(msgtype, actiontype, ChatMessage.empty());
	}

	private static SendMessageObject create(String msgtype, String actiontype, ChatMessage message) {
		SendMessageObject object = new SendMessageObject();
		object.msgtype = msgtype;
		object.actiontype = actiontype;
		object.ct = message;
		return object;
	}

	/** The type and kind of a received message; the caller sets its content. */
	public static SendMessageObject fromJson(JSONObject json) {
		SendMessageObject object = new SendMessageObject();
		object.msgtype = json.optString("msgtype");
		object.actiontype = json.optString("actiontype");
		return object;
	}

	public String getMsgtype() {
		return msgtype;
	}

	public String getActiontype() {
		return actiontype;
	}

	public BasicBean getData() {
		return ct;
	}

	public void setMessage(ChatMessage message) {
		this.ct = message;
	}

	public void setUser(ChatUser user) {
		this.ct = user;
	}
}
