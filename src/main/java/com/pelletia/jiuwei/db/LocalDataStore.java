/*
 * Reads and writes three plain SQLite tables through LocalDbOpenHelper: per-user search history,
 * per-user friends and a shared country list. Each method opens the writable database, does one
 * insert, query or delete with bound arguments, and closes the database before returning, so no
 * connection is held between calls.
 */
package com.pelletia.jiuwei.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelletia.jiuwei.bean.SearchHistory;

import java.util.ArrayList;
import java.util.List;

public class LocalDataStore {

	/**
	 * Created once per LocalDataStore. Each method asks it for the database again.
	 */
	private LocalDbOpenHelper dbHelper;
	/**
	 * 搜索历史
	 * 
	 * */

	private static final String SEARCH_HISTORY_TABLE = "waashowsearchhistory";
	/**
	 * 当前登录用户的好友
	 * 
	 * */
	private static final String FRIEND_TABLE = "waashowfriendtable";

	/**
	 * 全局的国家信息
	 * */
	private static final String COUNTRY_TABLE = "waashowcountrytable";

	public LocalDataStore(Context context) {
		dbHelper = new LocalDbOpenHelper(context);
	}

	/**
	 * Inserts a new row even when the same userid and content already exist. hasSearchHistory can
	 * test for that first.
	 */
	public void insertSearchHistory(String userid, String content, long time) {
		SQLiteDatabase sdb = dbHelper.getWritableDatabase();
		ContentValues cValue = new ContentValues();
		cValue.put("userid", userid);
		cValue.put("content", content);
		cValue.put("time", time);
		sdb.insert(SEARCH_HISTORY_TABLE, null, cValue);

		sdb.close();
	}

	public List<SearchHistory> getSearchHistory(String userid) {
		List<SearchHistory> lists = null;
		SQLiteDatabase sdb = dbHelper.getWritableDatabase();
		lists = new ArrayList<SearchHistory>();
		// Returns the newest rows first by time. The time column is used only for ordering and is
		// not copied into SearchHistory.
		Cursor cursor = sdb.rawQuery("select * from " + SEARCH_HISTORY_TABLE
				+ " where userid=? order by time desc",
				new String[] { userid });
		while (cursor.moveToNext()) {
			String userid_ = cursor.getString(cursor.getColumnIndex("userid"));
			String content = cursor.getString(cursor.getColumnIndex("content"));
			SearchHistory history = new SearchHistory(userid_, content);
			lists.add(history);
		}
		if (cursor != null) {
			cursor.close();
		}
		sdb.close();
		// Returns an empty list, not null, when the user has no history.
		return lists;
	}

	/**
	 * True when at least one row matches both userid and content. The loop keeps only the last
	 * match, and its contents are not used.
	 */
	public Boolean hasSearchHistory(String userid, String content) {
		SQLiteDatabase sdb = dbHelper.getWritableDatabase();
		SearchHistory hisModel = null;
		Cursor cursor = sdb.rawQuery("select * from " + SEARCH_HISTORY_TABLE
				+ " where userid=? and content=?", new String[] { userid,
				content });
		while (cursor.moveToNext()) {
			String userid_ = cursor.getString(cursor.getColumnIndex("userid"));
			String content_ = cursor.getString(cursor.getColumnIndex("content"));
			hisModel = new SearchHistory(userid_, content_);

		}
		if (cursor != null) {
			cursor.close();
		}
		sdb.close();
		if (hisModel == null) {
			return false;
		}
		return true;
	}

	public int deleteSearchHistory(String userid, String content) {
		SQLiteDatabase sdb = dbHelper.getWritableDatabase();
		// Returns the number of rows removed, 0 when nothing matched.
		int returnValue = sdb.delete(SEARCH_HISTORY_TABLE, "userid=? and content=?", new String[] { userid, content });
		sdb.close();
		return returnValue;
	}

	public void deleteSearchHistoryByUser(String userid) {
		SQLiteDatabase sdb = dbHelper.getWritableDatabase();
		// Removes all history of one user and leaves other users' rows.
		sdb.delete(SEARCH_HISTORY_TABLE, "userid=?", new String[] { userid });
		sdb.close();
	}
	/**
	 * country
	 * 
	 * */

	public void insertCountry(String countryname, String countrycode,
			String countryno, String language, String isclick, String isshow) {
		SQLiteDatabase sdb = dbHelper.getWritableDatabase();
		ContentValues cValue = new ContentValues();
		cValue.put("countryname", countryname);
		cValue.put("countrycode", countrycode);
		cValue.put("countryno", countryno);
		cValue.put("language", language);
		cValue.put("isclick", isclick);
		cValue.put("isshow", isshow);
		// Adds a row without checking for an existing one.
		sdb.insert(COUNTRY_TABLE, null, cValue);
		sdb.close();
	}

	public void clearCountries() {
		SQLiteDatabase sdb = dbHelper.getWritableDatabase();
		// A null where clause deletes every row of the table.
		sdb.delete(COUNTRY_TABLE, null, null);
		sdb.close();
	}

	public void insertFriend(String userid, String emceeuserid,
			String emceenickname
			, String emceeroomid, String emceegoodnum, String emceeheadpic

	) {
		SQLiteDatabase sdb = dbHelper.getWritableDatabase();
		ContentValues cValue = new ContentValues();
		cValue.put("userid", userid);
		cValue.put("emceeuserid", emceeuserid);
		cValue.put("emceenickname", emceenickname);
		cValue.put("emceeroomid", emceeroomid);
		cValue.put("emceegoodnum", emceegoodnum);
		cValue.put("emceeheadpic", emceeheadpic);
		sdb.insert(FRIEND_TABLE, null, cValue);
		sdb.close();
	}

	public void clearFriends() {
		SQLiteDatabase sdb = dbHelper.getWritableDatabase();
		// Deletes friend rows for every user, not only one user.
		sdb.delete(FRIEND_TABLE, null, null);
		sdb.close();
	}

	public void deleteFriend(String userid, String emceeid) {
		SQLiteDatabase sdb = dbHelper.getWritableDatabase();
		// Removes only the rows linking this userid to this emceeuserid.
		sdb.delete(FRIEND_TABLE, "userid=? and emceeuserid=?", new String[] {
				userid, emceeid });
		sdb.close();
	}

}
