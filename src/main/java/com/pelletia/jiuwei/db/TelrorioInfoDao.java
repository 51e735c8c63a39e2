package com.pelletia.jiuwei.db;

import com.j256.ormlite.dao.Dao;
import com.pelletia.jiuwei.bean.TelrorioInfo;

import java.sql.SQLException;

/**
 * DAO for TelrorioInfo rows with String ids. The package-private constructor means callers get it
 * through DaoManager.
 */
public class TelrorioInfoDao extends BaseDao<TelrorioInfo, String> {

	protected Dao<TelrorioInfo, String> dao;

	TelrorioInfoDao() {
	}

	@Override
	protected void initDao(DatabaseHelper databaseHelper) throws SQLException {
		dao = databaseHelper.getDao(TelrorioInfo.class);
	}

	@Override
	protected Dao<TelrorioInfo, String> getDao() {
		return dao;
	}
}
