/*
 * Serves the top-list ranking from a CacheStore entry keyed by language. On a miss it requests the
 * ranking through a TopListCallback, which stores successful replies for four hours. The store is
 * set only when getInstance creates the singleton. clear removes the cached entry and the
 * singleton.
 */
package app.data;

import com.pelletia.jiuwei.application.AppPrefs;
import com.pelletia.jiuwei.application.MyApplication;
import com.pelletia.jiuwei.bean.TopListRankResult;

import app.api.ApiRequests;
import app.cache.CacheStore;
import app.misc.JsonCallback;

public class TopListCache {

	private static TopListCache instance;

	static CacheStore store;

	private static final int EXPIRE_SECONDS = 4 * 60 * 60;
	static final String CACHE_KEY = "toplist_data" + AppPrefs.lanType.get();

	public static TopListCache getInstance() {
		if (instance == null) {
			instance = new TopListCache();
			store = CacheStore.getInstance(MyApplication.getContext());
		}
		return instance;
	}

	private TopListCache() {

	}

	public synchronized void loadTopList(JsonCallback<TopListRankResult> callback) {
		Object data = store.get(CACHE_KEY);
		if (data != null && data instanceof TopListRankResult) {
			// Cached data is delivered synchronously with id 0, without touching the network.
			callback.onResponse((TopListRankResult) data, 0);
		} else {
			ApiRequests.getTopListRank().execute(
					new TopListCallback(this, TopListRankResult.class, callback));
		}
	}

	public void clear() {
		store.remove(CACHE_KEY);
		instance = null;
	}
}
