/*
 * Serves the report option list from a CacheStore entry keyed by language. On a miss it issues the
 * ban-action request through a ReportOptionCallback, which caches successful replies. getInstance
 * creates the singleton and assigns the shared store. clear removes the entry and the singleton,
 * so the next access starts fresh.
 */
package app.data;

import com.pelletia.jiuwei.application.AppPrefs;
import com.pelletia.jiuwei.application.MyApplication;
import com.pelletia.jiuwei.bean.IllegalOptionBeanResult;

import app.api.ApiRequests;
import app.cache.CacheStore;
import app.misc.JsonCallback;

public class ReportOptionCache {

	private static ReportOptionCache instance;

	static CacheStore store;

	private static final int EXPIRE_SECONDS = 24 * 60 * 60;
	static final String CACHE_KEY = "report_option" + AppPrefs.lanType.get();

	public static ReportOptionCache getInstance() {
		if (instance == null) {
			instance = new ReportOptionCache();
			store = CacheStore.getInstance(MyApplication.getContext());
		}
		return instance;
	}

	private ReportOptionCache() {

	}

	public synchronized void loadOptions(
			JsonCallback<IllegalOptionBeanResult> callback) {
		Object data = store.get(CACHE_KEY);
		// Anything other than an IllegalOptionBeanResult in the slot, including null, is treated
		// as a miss and fetched again.
		if (data != null && data instanceof IllegalOptionBeanResult) {
			callback.onResponse((IllegalOptionBeanResult) data, 0);
		} else {
			ApiRequests.banAction().execute(
					new ReportOptionCallback(this,
							IllegalOptionBeanResult.class, callback));
		}
	}

	public void clear() {
		store.remove(CACHE_KEY);
		instance = null;
	}
}
