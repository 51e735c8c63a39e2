package com.pelletia.jiuwei.bean;

/**
 * Answer of enterToLiveRoom: the streamer, the viewer's state in the room, and its seats and
 * guards.
 */
public class EnterLiveRoomResult extends BasicBean {
	private int status;
	private String message;
	private UserInfo telrorioUserInfo;
	private ViewerInfo userInfo;
	private SofaAndGuardList guardandseat;

	public int getStatus() {
		return status;
	}

	public String getMessage() {
		return message;
	}

	public UserInfo getTelrorioUserInfo() {
		return telrorioUserInfo;
	}

	public ViewerInfo getUserInfo() {
		return userInfo;
	}

	public SofaAndGuardList getGuardandseat() {
		return guardandseat;
	}

	/** The viewer in this room: banned (banflag 1), following the streamer (followflag 1), seconds left muted. */
	public static class ViewerInfo extends BasicBean {
		private String userid;
		private int banflag;
		private int followflag;
		private int countdown;

		public String getUserId() {
			return userid;
		}

		public int getBanFlag() {
			return banflag;
		}

		public int getFollowFlag() {
			return followflag;
		}

		public int getCountdown() {
			return countdown;
		}
	}
}
