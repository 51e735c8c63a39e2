package com.pelletia.jiuwei.bean;

/**
 * One row of a ranking list; level and badge are numbers as text.
 */
public class RinkingBean extends BasicBean {
	private String nickname;
	private String avatar;
	private String subtitle;
	private String level;
	private String badge;

	public String getNickname() {
		return nickname;
	}

	public String getAvatar() {
		return avatar;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public String getLevel() {
		return level;
	}

	public String getBadge() {
		return badge;
	}
}
