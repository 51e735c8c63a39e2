package com.pelletia.jiuwei.bean;

/**
 * One sofa seat of a room and its holder; userid empty or "0" means a free seat, price is what the
 * holder paid.
 */
public class SofaUserInfo extends SeatHolder {
	private String userid;
	private String seatid;
	private String seatseqid;
	private String position;
	private String price;

	/** The seat a grab-sofa chat message gives to its sender (ChatMessage.toSofaUserInfo). */
	SofaUserInfo(String userid, String seatid, String seatseqid, String price, String smallheadpic, String nickname,
			String userlevel, String vipid, String niceno, String roomno) {
		super(smallheadpic, nickname, userlevel, vipid, niceno, roomno, null);
		this.userid = userid;
		this.seatid = seatid;
		this.seatseqid = seatseqid;
		this.price = price;
	}

	public String getUserId() {
		return userid;
	}

	public String getSeatId() {
		return seatid;
	}

	public String getSeatSeqId() {
		return seatseqid;
	}

	public String getPosition() {
		return position;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	public String getPrice() {
		return price;
	}
}
