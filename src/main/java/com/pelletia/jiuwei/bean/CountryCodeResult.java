/*
 * Holds the status and country list of the answer; datalist stays null when the answer omits it.
 */
package com.pelletia.jiuwei.bean;

import java.util.List;

/**
 * Answer of getCountryno.
 */
public class CountryCodeResult extends BasicBean {
	private int status;
	private List<CountryCode> datalist;

	public int getStatus() {
		return status;
	}

	public List<CountryCode> getDatalist() {
		return datalist;
	}
}
