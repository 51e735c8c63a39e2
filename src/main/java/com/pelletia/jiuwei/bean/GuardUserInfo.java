package com.pelletia.jiuwei.bean;

/**
 * One guard of a room: the holder and the guard kind (guardid).
 */
public class GuardUserInfo extends SeatHolder {
	private String userid;
	private String guardid;

	/** The guard a buy-guard chat message makes of its sender (ChatMessage.toGuardUserInfo). */
	GuardUserInfo(String userid, String guardid, String smallheadpic, String nickname, String userlevel, String vipid,
			String niceno, String roomno, String expiretime) {
		super(smallheadpic, nickname, userlevel, vipid, niceno, roomno, expiretime);
		this.userid = userid;
		this.guardid = guardid;
	}

	public String getUserid() {
		return userid;
	}

	public String getGuardid() {
		return guardid;
	}
}
