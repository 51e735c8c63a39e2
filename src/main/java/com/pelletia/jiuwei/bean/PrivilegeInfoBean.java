/*
 * Holds one privilege's name, app description text and icon path, with plain getters and setters.
 */
package com.pelletia.jiuwei.bean;

/**
 * ClassName: PrivilegeInfoBean 
 * @Description: 特权信息
 */
public class PrivilegeInfoBean extends BasicBean {

	/**
	 * 特权名称
	 */
	private String privilegename;
	/**
	 * 特权描述
	 */
	private String valuedesc4app;
	
	private String iconpath;
	
	
	public String getPrivilegename() {
		return privilegename;
	}
	public void setPrivilegename(String privilegename) {
		this.privilegename = privilegename;
	}
	/**
	 * The description field is named valuedesc4app; the accessors use that exact spelling.
	 */
	public String getValuedesc4app() {
		return valuedesc4app;
	}
	public void setValuedesc4app(String valuedesc4app) {
		this.valuedesc4app = valuedesc4app;
	}
	public String getIconpath() {
		return iconpath;
	}
	public void setIconpath(String iconpath) {
		this.iconpath = iconpath;
	}
}
