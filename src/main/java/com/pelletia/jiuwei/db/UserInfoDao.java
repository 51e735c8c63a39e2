package com.pelletia.jiuwei.db;

import com.j256.ormlite.dao.Dao;
import com.pelletia.jiuwei.bean.TelrorioInfo;
import com.pelletia.jiuwei.bean.UserInfo;

import java.sql.SQLException;

/**
 * DAO for the cached current user (UserInfo rows keyed by userid). Callers get it through
 * DaoManager.getCachedDao.
 */
public class UserInfoDao extends BaseDao<UserInfo, String> {

	protected Dao<UserInfo, String> dao;

	UserInfoDao() {
	}

	@Override
	protected void initDao(DatabaseHelper databaseHelper) throws SQLException {
		dao = databaseHelper.getDao(UserInfo.class);
	}

	@Override
	protected Dao<UserInfo, String> getDao() {
		return dao;
	}

	/** Returns null when no user with this id is stored. */
	public UserInfo getUserInfo(String userId) {
		return userId == null ? null : queryById(userId);
	}

	/**
	 * Inserts or replaces the user's row. The linked TelrorioInfo is keyed by the same user id and
	 * saved first, so each save keeps one telrorio row per user.
	 */
	public void saveUserInfo(UserInfo userInfo) {
		if (userInfo == null || userInfo.getUserid() == null) {
			return;
		}
		TelrorioInfo telrorio = userInfo.getEmceeinfo();
		telrorio.setId(userInfo.getUserid());
		DaoManager.getInstance().getTelrorioInfoDao().createOrUpdate2(telrorio);
		createOrUpdate2(userInfo);
	}
}
