package com.pelletia.jiuwei.bean;

/**
 * One gift of the gift panel. gifttype "1" is a free gift (paid from the free-gift count), "0" a
 * paid one.
 */
public class GiftBean extends BasicBean {
	private String id;
	private String name;
	private String icon;
	private String image;
	private String price;
	private String gifttype;
	private String ishot;
	private String description;
	private String effect;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getIcon() {
		return icon;
	}

	public String getImage() {
		return image;
	}

	public String getPrice() {
		return price;
	}

	public String getGifttype() {
		return gifttype;
	}

	public String getIshot() {
		return ishot;
	}

	public String getDescription() {
		return description;
	}

	public String getEffect() {
		return effect;
	}
}
