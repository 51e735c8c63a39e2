package com.pelletia.jiuwei.bean;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pelletia.jiuwei.application.UserPrefs;

import app.data.UserManager;

/**
 * A user present in a live room's chat (the content of a type "0" message and of the user list).
 * guardid "1"/"2" marks a guard of the room.
 */
public class ChatUser extends BasicBean {
	private String userid;
	private String nickname;
	private String useravatar;
	private String vipid;
	private String rankid;
	private String richlevel;
	private String guardid;
	private String niceno;
	private String goodnum;
	private String spendmoney;

	/**
	 * The "cnn" payload with which the current user joins the chat of room roomNo, whose streamer
	 * is emcee: the user's chat fields plus roomno and emceeuserid.
	 */
	public static String toJson2(UserInfo emcee, String roomNo) {
		UserInfo me = UserManager.getInstance().getUserInfo();
		ChatUser user = new ChatUser();
		user.userid = UserPrefs.userId.get();
		if (me != null) {
			user.nickname = me.getNickname();
			user.useravatar = me.getSmallheadpic();
			user.vipid = me.getVipid();
			user.rankid = me.getUserlevel();
			user.richlevel = me.getUserlevel();
			user.niceno = me.getNiceno();
			user.goodnum = me.getShowroomno();
			user.spendmoney = me.getSpendmoney();
		}
		JsonObject json = new Gson().toJsonTree(user).getAsJsonObject();
		json.addProperty("roomno", roomNo);
		json.addProperty("emceeuserid", emcee.getUserid());
		return json.toString();
	}

	public String getUserid() {
		return userid;
	}

	public String getNickname() {
		return nickname;
	}

	public String getUseravatar() {
		return useravatar;
	}

	public String getVipid() {
		return vipid;
	}

	public String getRankid() {
		return rankid;
	}

	public String getRichlevel() {
		return richlevel;
	}

	public String getGuardid() {
		return guardid;
	}

	public String getNiceno() {
		return niceno;
	}

	public String getGoodnum() {
		return goodnum;
	}

	public String getSpendmoney() {
		return spendmoney;
	}
}
