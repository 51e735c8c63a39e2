/*
 * Stores a free-gift count per user in the FreeGiftBean table, keyed by userId, through BaseDao's
 * wrappers. Every method is synchronized on this DAO, so the read-then-write in addOrIncrementGift
 * is not interleaved with other calls on the same instance.
 */
package com.pelletia.jiuwei.db;

import com.j256.ormlite.dao.Dao;
import com.pelletia.jiuwei.application.UserPrefs;
import com.pelletia.jiuwei.bean.FreeGiftBean;

import java.sql.SQLException;

public class FreeGiftDao extends BaseDao<FreeGiftBean, String>{
	
	protected Dao<FreeGiftBean, String> dao;

	@Override
	protected void initDao(DatabaseHelper databaseHelper) throws SQLException {
		dao = databaseHelper.getDao(FreeGiftBean.class);
	}

	@Override
	protected Dao<FreeGiftBean, String> getDao() {
		return dao;
	}

	/** 添加默认的免费礼物数 */
	public synchronized void addDefaultGift() {
		// Overwrites any stored count for the current user with the value held in UserPrefs.
		createOrUpdate2(new FreeGiftBean(UserPrefs.userId.get(),
				UserPrefs.freeGiftCount.get().intValue()));
	}

	/** 添加对应的免费礼物数 */
	public synchronized void addGift(String userId, int count) {
		// Replaces any existing count for this user rather than adding to it.
		createOrUpdate2(new FreeGiftBean(userId, count));
	}

	/** 对应数据库有数据累加，没数据则添加 */
	public synchronized void addOrIncrementGift(String userId, int count) {
		FreeGiftBean freeGift = queryById(userId);
		if (null == freeGift) {
			freeGift = new FreeGiftBean(userId, count);
		} else {
			// Example: a stored count of 3 plus a count of 2 gives 5. A negative count lowers the
			// total.
			int freeGiftcount = freeGift.getFreegiftcount() + count;
			freeGift.setFreegiftcount(freeGiftcount);
		}
		createOrUpdate2(freeGift);
	}

	public synchronized int getGiftCount(String userId) {
		FreeGiftBean gift = queryById(userId);
		// A user with no row reads as 0.
		return gift == null ? 0 : gift.getFreegiftcount();
	}
}
