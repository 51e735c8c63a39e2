package com.pelletia.jiuwei.bean;

/**
 * One streamer of the followed list and of the watch history.
 */
public class FocusedTelrorioBean extends BaseTelrorio {
	private String emceelevel;
	private String isfriend;
	private String lastseetime;

	public String getEmceelevel() {
		return emceelevel;
	}

	public String getIsfriend() {
		return isfriend;
	}

	public void setIsfriend(String isfriend) {
		this.isfriend = isfriend;
	}

	public String getLastseetime() {
		return lastseetime;
	}
}
