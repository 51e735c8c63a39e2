/*
 * Holds one nice number offered in the mall. Every field is text, including length and price, so
 * parse them before comparing or summing, and expect null when the answer omits one.
 */
package com.pelletia.jiuwei.bean;

/**
 * A nice number of the mall (category 1002).
 */
public class MallNiceNumBean extends BasicBean {
	private String nicenoid;
	private String niceno;
	private String length;
	private String price;
	private String ishot;

	public String getNicenoid() {
		return nicenoid;
	}

	public String getNiceno() {
		return niceno;
	}

	public String getLength() {
		return length;
	}

	public String getPrice() {
		return price;
	}

	public String getIshot() {
		return ishot;
	}
}
