package com.pelletia.jiuwei.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The plain SQLite database behind LocalDataStore: search history, the current user's friends and
 * the country list.
 */
public class LocalDbOpenHelper extends SQLiteOpenHelper {

	private static final String DATABASE_NAME = "waashow_local.db";
	private static final int DATABASE_VERSION = 1;

	public LocalDbOpenHelper(Context context) {
		super(context.getApplicationContext(), DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("create table if not exists waashowsearchhistory (userid text, content text, time integer)");
		db.execSQL("create table if not exists waashowfriendtable (userid text, emceeuserid text, emceenickname text,"
				+ " emceeroomid text, emceegoodnum text, emceeheadpic text)");
		db.execSQL("create table if not exists waashowcountrytable (countryname text, countrycode text, countryno text,"
				+ " language text, isclick text, isshow text)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Only version 1 exists so far: nothing to migrate.
	}
}
