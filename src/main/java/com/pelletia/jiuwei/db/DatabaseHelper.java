/*
 * Opens the app's ORMLite SQLite database and defines its schema as four tables, for UserInfo,
 * TelrorioInfo, MyDriversInfoBean and FreeGiftBean. getInstance builds one instance per process
 * from the application context. On a version change every table is dropped and recreated, so
 * stored rows are not carried over to the new version.
 */
package com.pelletia.jiuwei.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.pelletia.jiuwei.bean.TelrorioInfo;
import com.pelletia.jiuwei.bean.FreeGiftBean;
import com.pelletia.jiuwei.bean.MyDriversInfoBean;
import com.pelletia.jiuwei.bean.UserInfo;

import java.sql.SQLException;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

	protected static final String TAG = "DatabaseHelper";

	private static final String DATABASE_NAME = "waashow_db";
	/**
	 * Raising this number makes onUpgrade run on existing installs, which deletes all rows in the
	 * four tables.
	 */
	private static final int DATABASE_VERSION = 10;
	private static DatabaseHelper instance;

	private DatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db, ConnectionSource connectionSource) {
		try {
			// A new entity class must be added both here and in onUpgrade, or its table will not
			// exist.
			TableUtils.createTable(connectionSource, UserInfo.class);
			TableUtils.createTable(connectionSource, TelrorioInfo.class);
			TableUtils.createTable(connectionSource, MyDriversInfoBean.class);
			TableUtils.createTable(connectionSource, FreeGiftBean.class);
		} catch (SQLException e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onUpgrade(SQLiteDatabase db,
			ConnectionSource connectionSource, int oldVersion, int newVersion) {
		try {
			// The true flag ignores errors, so an upgrade still proceeds when one of these tables
			// does not exist.
			TableUtils.dropTable(connectionSource, UserInfo.class, true);
			TableUtils.dropTable(connectionSource, TelrorioInfo.class, true);
			TableUtils
					.dropTable(connectionSource, MyDriversInfoBean.class, true);
			TableUtils.dropTable(connectionSource, FreeGiftBean.class, true);
			onCreate(db, connectionSource);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	
	public static  synchronized DatabaseHelper getInstance(Context context) {
		// The application context is stored instead of the caller's, so the singleton does not
		// keep an Activity alive.
		Context appContext = context.getApplicationContext();
		if (instance == null) {
			synchronized (DatabaseHelper.class) {
				if (instance == null) {
					instance = new DatabaseHelper(appContext);
				}
			}
		}
		return instance;
	}
}
