/*
 * Caches mall information replies as strings, keyed by language plus the getTime argument. Misses
 * go to a MallInfoCallback, which stores the reply. loadMallInfo answers from the cache only when
 * requestFlag is 0; any other flag always goes to the network. clear removes one entry per
 * MallListFragment category id and then drops the singleton.
 */
package app.data;

import android.text.TextUtils;

import com.pelletia.jiuwei.application.AppPrefs;
import com.pelletia.jiuwei.application.MyApplication;

import app.api.ApiRequests;
import app.cache.CacheStore;
import app.misc.JsonCallback;
import app.telrorio.ui.MallListFragment;

public class MallInfoCache {

	private static MallInfoCache instance;

	static CacheStore store;

	private static final int EXPIRE_SECONDS = 24 * 60 * 60;
	static final String CACHE_KEY = "mallinfo_data" + AppPrefs.lanType.get();

	public static MallInfoCache getInstance() {
		if (instance == null) {
			instance = new MallInfoCache();
			store = CacheStore.getInstance(MyApplication.getContext());
		}
		return instance;
	}


	public synchronized void loadMallInfo(String getTime, int requestFlag, JsonCallback<String> callback) {
		// Example: getTime "12" reads the key CACHE_KEY + "12". A null or empty string counts as a
		// miss.
		String result = store.getString(CACHE_KEY + getTime);
		if (!TextUtils.isEmpty(result)&& requestFlag == 0) {
			callback.onResponse(result, 0);
		} else {
			ApiRequests.getMallInformation(getTime, requestFlag).execute(
					new MallInfoCallback(this, String.class, callback, requestFlag, getTime));
		}
	}

	public synchronized void clear() {
		// Entries are stored per category id.
		for (String cateId : MallListFragment.CATEGORY_IDS)
			store.remove(CACHE_KEY + cateId);
		// Nulling the instance makes the next getInstance build a fresh object and fetch the store
		// again.
		instance = null;
	}
}
