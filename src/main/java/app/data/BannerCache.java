/*
 * Serves banner data from a CacheStore entry keyed by language. On a miss it issues the
 * roll-picture request, and a BannerCallback receives the reply. getInstance creates the singleton
 * and assigns the shared store in the same step, so loadBanner must be reached through it. clear
 * drops both the cached entry and the singleton.
 */
package app.data;

import com.pelletia.jiuwei.application.AppPrefs;
import com.pelletia.jiuwei.application.MyApplication;
import com.pelletia.jiuwei.bean.BannerDataResult;

import app.api.ApiRequests;
import app.cache.CacheStore;
import app.misc.JsonCallback;

public class BannerCache {

	private static BannerCache instance;

	static CacheStore store;

	private static final int EXPIRE_SECONDS = 4 * 60 * 60;
	/**
	 * The language suffix is read once, when the class loads, so a later language change keeps the
	 * old key for the life of the process.
	 */
	static final String CACHE_KEY = "banner_data" + AppPrefs.lanType.get();

	public static BannerCache getInstance() {
		if (instance == null) {
			instance = new BannerCache();
			store = CacheStore.getInstance(MyApplication.getContext());
		}
		return instance;
	}

	private BannerCache() {

	}

	public synchronized void loadBanner(JsonCallback<BannerDataResult> callback) {
		Object data = store.get(CACHE_KEY);
		if (data != null && data instanceof BannerDataResult) {
			// A cache hit is delivered synchronously, with id 0 and no network call.
			callback.onResponse((BannerDataResult) data, 0);
		} else {
			ApiRequests.getRollPic().execute(
					new BannerCallback(this, BannerDataResult.class, callback));
		}
	}

	public void clear() {
		store.remove(CACHE_KEY);
		instance = null;
	}
}
