/*
 * DAO for MyDriversInfoBean rows with String ids. BaseDao's constructor fills the dao field
 * through initDao. The package-private constructor keeps creation inside this package, where
 * DaoManager builds it.
 */
package com.pelletia.jiuwei.db;

import com.j256.ormlite.dao.Dao;
import com.pelletia.jiuwei.bean.MyDriversInfoBean;

import java.sql.SQLException;

public class MyDriversInfoDao  extends BaseDao<MyDriversInfoBean, String>{
	
	protected Dao<MyDriversInfoBean, String> dao;

	MyDriversInfoDao() {
	}

	@Override
	protected void initDao(DatabaseHelper databaseHelper) throws SQLException {
		dao = databaseHelper.getDao(MyDriversInfoBean.class);
	}

	@Override
	protected Dao<MyDriversInfoBean, String> getDao() {
		return dao;
	}

}
