package com.pelletia.jiuwei.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * The streamer part of a user (UserInfo.emceeinfo). ORMLite maps it to the telrorio_info table
 * (DatabaseHelper); the row is keyed by the user's id, which UserInfoDao sets before saving.
 */
@DatabaseTable(tableName = "telrorio_info")
public class TelrorioInfo extends BasicBean {
	@DatabaseField(id = true, columnName = "id")
	private String id;
	@DatabaseField(columnName = "emcee_level")
	private String emceelevel;
	@DatabaseField(columnName = "viewer_count")
	private String viewerCount;
	@DatabaseField(columnName = "same_count")
	private String sameCount;
	@DatabaseField(columnName = "fans_count")
	private String fansCount;

	public void setId(String id) {
		this.id = id;
	}

	public String getEmceelevel() {
		return emceelevel;
	}

	public String getViewerCount() {
		return viewerCount;
	}

	public String getSameCount() {
		return sameCount;
	}

	public void setFansCount(String fansCount) {
		this.fansCount = fansCount;
	}
}
