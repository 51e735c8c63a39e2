/*
 * Holds one country entry of the country list as four text fields without setters, so each stays
 * null unless the parsed answer supplies it.
 */
package com.pelletia.jiuwei.bean;

/**
 * One country of the sign-in country list.
 */
public class CountryCode extends BasicBean {
	private String countryname;
	private String countrycode;
	private String countryno;
	private String language;

	public String getCountryname() {
		return countryname;
	}

	public String getCountrycode() {
		return countrycode;
	}

	public String getCountryno() {
		return countryno;
	}

	public String getLanguage() {
		return language;
	}
}
