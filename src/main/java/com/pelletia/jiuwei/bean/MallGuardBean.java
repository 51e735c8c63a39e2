package com.pelletia.jiuwei.bean;

/**
 * A guard of the mall (category 1004).
 */
public class MallGuardBean extends GuardDef {
	private String gddesc;

	public String getGddesc() {
		return gddesc;
	}
}
