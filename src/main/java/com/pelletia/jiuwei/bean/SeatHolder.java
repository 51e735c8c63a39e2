package com.pelletia.jiuwei.bean;

/**
 * The user who holds a sofa seat or a guard place in a room, as the seat lists and the user card
 * show them.
 */
public abstract class SeatHolder extends BasicBean {
	private String smallheadpic;
	private String nickname;
	private String userlevel;
	private String vipid;
	private String niceno;
	private String roomno;
	private String expiretime;

	SeatHolder(String smallheadpic, String nickname, String userlevel, String vipid, String niceno, String roomno,
			String expiretime) {
		this.smallheadpic = smallheadpic;
		this.nickname = nickname;
		this.userlevel = userlevel;
		this.vipid = vipid;
		this.niceno = niceno;
		this.roomno = roomno;
		this.expiretime = expiretime;
	}

	public String getSmallheadpic() {
		return smallheadpic;
	}

	public String getNickname() {
		return nickname;
	}

	public String getUserlevel() {
		return userlevel;
	}

	public String getVipid() {
		return vipid;
	}

	public String getNiceno() {
		return niceno;
	}

	public String getRoomno() {
		return roomno;
	}

	public String getExpiretime() {
		return expiretime;
	}
}
