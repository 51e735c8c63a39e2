package com.pelletia.jiuwei.bean;

import java.util.List;

/**
 * One tab of the gift panel (type "1" or "3") with its gifts.
 */
public class GiftList extends BasicBean {
	private String type;
	private String name;
	private List<GiftBean> gifts;

	public String getType() {
		return type;
	}

	public String getName() {
		return name;
	}

	public List<GiftBean> getGifts() {
		return gifts;
	}
}
