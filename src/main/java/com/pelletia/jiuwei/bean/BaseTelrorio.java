/*
 * Holds one streamer entry of a streamer list as plain text fields, with no setters, so the values
 * come only from parsing the list answer. Each field stays null when the answer leaves it out.
 */
package com.pelletia.jiuwei.bean;

/**
 * One streamer of the follow/hot/new/nearby lists. isliving "1" means live now.
 */
public class BaseTelrorio extends BasicBean {
	private String userid;
	private String niceno;
	private String roomno;
	private String nickname;
	private String bigheadpic;
	/**
	 * This is text, not a boolean, so compare it with the string "1"; a missing value is null, not
	 * "0".
	 */
	private String isliving;
	private String livetype;
	private String totalaudicount;

	public String getUserid() {
		return userid;
	}

	public String getNiceno() {
		return niceno;
	}

	public String getRoomno() {
		return roomno;
	}

	public String getNickname() {
		return nickname;
	}

	public String getBigheadpic() {
		return bigheadpic;
	}

	/**
	 * The getter name differs from the field name; parsing matches the field name isliving.
	 */
	public String getIsLiving() {
		return isliving;
	}

	public String getLivetype() {
		return livetype;
	}

	public String getTotalAudiCount() {
		return totalaudicount;
	}
}
