/*
 * Groups the whole getSystemInfo answer: a status, one SystemInfo, and three nested parts for the
 * app version, the splash advert and the host paths. Each nested type is a read-only holder like
 * the outer one. appVersion is the one part with a setter, so it is the only part that can be
 * replaced after the object is built.
 */
package com.pelletia.jiuwei.bean;

/**
 * Answer of getSystemInfo. It is cached; a cached copy counts only while appVersion is set.
 */
public class SystemInfoResult extends BasicBean {
	private int status;
	/**
	 * Despite its name, this field holds one SystemInfo object, not a list.
	 */
	private SystemInfo datalist;
	private AppVersion appVersion;
	private AdInfo adInfo;
	private Config config;

	public int getStatus() {
		return status;
	}

	public SystemInfo getDatalist() {
		return datalist;
	}

	public AppVersion getAppVersion() {
		return appVersion;
	}

	/**
	 * This is the only setter in the class, so appVersion is the field that decides, by the rule
	 * above, whether a cached copy still counts.
	 */
	public void setAppVersion(AppVersion appVersion) {
		this.appVersion = appVersion;
	}

	public AdInfo getAdInfo() {
		return adInfo;
	}

	public Config getConfig() {
		return config;
	}

	/** The newest app version; below minVersionCode the update is forced. */
	public static class AppVersion extends BasicBean {
		private int versionCode;
		private int minVersionCode;
		private String versionName;
		/**
		 * The size is kept as text, as given, and is never turned into a number here.
		 */
		private String fileSize;
		private String updateContent;
		private String downloadUrl;

		public int getVersionCode() {
			return versionCode;
		}

		public int getMinVersionCode() {
			return minVersionCode;
		}

		public String getVersionName() {
			return versionName;
		}

		public String getFileSize() {
			return fileSize;
		}

		public String getUpdateContent() {
			return updateContent;
		}

		public String getDownloadUrl() {
			return downloadUrl;
		}
	}

	/** The splash advert. */
	public static class AdInfo extends BasicBean {
		private String imagePath;

		public String getImagePath() {
			return imagePath;
		}
	}

	/** The hosts the app stores in AppPrefs. */
	public static class Config extends BasicBean {
		private String hostApiPath;
		private String avatarPath;
		private String pushPath;
		private String rtmpPath;
		private String nodejsPath;

		public String getHostApiPath() {
			return hostApiPath;
		}

		public String getAvatarPath() {
			return avatarPath;
		}

		public String getPushPath() {
			return pushPath;
		}

		public String getRtmpPath() {
			return rtmpPath;
		}

		public String getNodejsPath() {
			return nodejsPath;
		}
	}
}
