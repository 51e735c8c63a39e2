package com.pelletia.jiuwei.bean;

/**
 * One ranking category of the find page.
 */
public class TopListRank extends BasicBean {
	private String title;
	private String type;
	private String pic;

	public String getTitle() {
		return title;
	}

	public String getType() {
		return type;
	}

	public String getPic() {
		return pic;
	}
}
