/*
 * Process-wide holder that hands out one instance of each DAO. It creates each DAO lazily and
 * replaces it when isOpen reports the database closed. All getters are synchronized on the
 * manager, so concurrent callers get the same DAO. releaseAll releases the helper once for each
 * held DAO that is open and clears the singleton, so the next getInstance builds a new manager
 * with no DAOs.
 */
package com.pelletia.jiuwei.db;

public class DaoManager {

	private static DaoManager instance;

	private UserInfoDao cachedDao;
	private TelrorioInfoDao telrorioInfoDao;
	private MyDriversInfoDao myDriversInfoDao;
	private FreeGiftDao freeGiftDao;

	public static synchronized DaoManager getInstance() {
		if (instance == null) {
			instance = new DaoManager();
		}
		return instance;
	}

	private DaoManager() {

	}

	public synchronized UserInfoDao getCachedDao() {
		if (cachedDao == null || !cachedDao.isOpen()) {
			cachedDao = new UserInfoDao();
		}
		return cachedDao;
	}

	public synchronized TelrorioInfoDao getTelrorioInfoDao() {
		if (telrorioInfoDao == null || !telrorioInfoDao.isOpen()) {
			telrorioInfoDao = new TelrorioInfoDao();
		}
		return telrorioInfoDao;
	}

	public synchronized MyDriversInfoDao getMyDriversInfoDao() {
		if (myDriversInfoDao == null || !myDriversInfoDao.isOpen()) {
			myDriversInfoDao = new MyDriversInfoDao();
		}
		return myDriversInfoDao;
	}
	
	public synchronized FreeGiftDao getFreeGiftDao() {
		if (freeGiftDao == null || !freeGiftDao.isOpen()) {
			freeGiftDao = new FreeGiftDao();
		}
		return freeGiftDao;
	}

	public synchronized void releaseAll() {
		release(cachedDao);
		release(telrorioInfoDao);
		release(myDriversInfoDao);
		release(freeGiftDao);
		instance = null;
	}

	private void release(BaseDao baseDao) {
		if (baseDao != null && baseDao.isOpen()) {
			baseDao.releaseHelper();
		}
	}
}
