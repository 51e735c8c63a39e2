package com.pelletia.jiuwei.bean;

/**
 * One sofa seat definition of a room.
 */
public class SofaDef extends BasicBean {
	private String price;

	public String getPrice() {
		return price;
	}
}
