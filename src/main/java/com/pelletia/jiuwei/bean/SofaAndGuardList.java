package com.pelletia.jiuwei.bean;

import java.util.List;

/**
 * The sofa seats and guards of a room, each as definitions (seats) and holders (users).
 */
public class SofaAndGuardList extends BasicBean {
	private List<SofaUserInfo> sofaUsers;
	private List<SofaDef> sofaSeats;
	private List<GuardUserInfo> guardUsers;
	private List<GuardDef> guardSeats;

	public List<SofaUserInfo> getSofaUsers() {
		return sofaUsers;
	}

	public List<SofaDef> getSofaSeats() {
		return sofaSeats;
	}

	public List<GuardUserInfo> getGuardUsers() {
		return guardUsers;
	}

	public List<GuardDef> getGuardSeats() {
		return guardSeats;
	}
}
