/*
 * Result wrapper for privileges: status, message, a list of PrivilegeInfoBean entries and a list
 * of the user's MyVips. The class declares no constructor, so both lists start as null.
 */
package com.pelletia.jiuwei.bean;

import java.util.List;

/**
 * 特权信息
 */
public class PrivilegeInfoBeanResult extends BasicBean {

	private int status;
	private String message;
	private List<PrivilegeInfoBean> privileges;
	private List<MyVips> myvips;

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public List<PrivilegeInfoBean> getPrivileges() {
		return privileges;
	}

	public void setPrivileges(List<PrivilegeInfoBean> privileges) {
		this.privileges = privileges;
	}

	/**
	 * Returns whatever list was last set, or null if none was.
	 */
	public List<MyVips> getMyvips() {
		return myvips;
	}

	public void setMyvips(List<MyVips> myvips) {
		this.myvips = myvips;
	}

}
