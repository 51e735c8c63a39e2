package com.pelletia.jiuwei.bean;

/**
 * A guard of the mall (category 1004).
 */
public class MallGuardBean extends BasicBean {
	private String guardid;
	private String gdname;
	private String gddesc;
	private String gdprice;
	private String gdbrand;

	public String getGuardid() {
		return guardid;
	}

	public String getGdname() {
		return gdname;
	}

	public String getGddesc() {
		return gddesc;
	}

	public String getGdprice() {
		return gdprice;
	}

	public String getGdbrand() {
		return gdbrand;
	}
}
