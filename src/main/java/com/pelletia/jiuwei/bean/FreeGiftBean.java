package com.pelletia.jiuwei.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * ORMLite maps this class to the free_gift table (DatabaseHelper): the free gifts a user has
 * collected on this device, one row per user id.
 */
@DatabaseTable(tableName = "free_gift")
public class FreeGiftBean extends BasicBean {
	@DatabaseField(id = true, columnName = "user_id")
	private String userId;
	@DatabaseField(columnName = "free_gift_count")
	private int freegiftcount;

	/** For ORMLite, which builds rows through the no-argument constructor. */
	FreeGiftBean() {
	}

	public FreeGiftBean(String userId, int freegiftcount) {
		this.userId = userId;
		this.freegiftcount = freegiftcount;
	}

	public int getFreegiftcount() {
		return freegiftcount;
	}

	public void setFreegiftcount(int freegiftcount) {
		this.freegiftcount = freegiftcount;
	}
}
