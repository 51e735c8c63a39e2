package com.pelletia.jiuwei.bean;

/**
 * One guard kind a viewer can buy in a room.
 */
public class GuardDef extends BasicBean {
	private String guardid;
	private String gdname;
	private String gdprice;
	private String gdbrand;

	public String getGuardid() {
		return guardid;
	}

	public String getGdname() {
		return gdname;
	}

	public String getGdprice() {
		return gdprice;
	}

	public String getGdbrand() {
		return gdbrand;
	}
}
