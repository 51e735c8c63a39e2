/*
 * Serves the country-code list from the CacheStore when it holds a CountryCodeResult. Otherwise it
 * requests the list over the network through CountryCallback, which writes a successful result
 * back. No copy is held in memory, so every fetch reads the store.
 */
package app.data;

import app.api.ApiRequests;
import app.cache.CacheStore;
import app.misc.JsonCallback;
import com.pelletia.jiuwei.application.AppPrefs;
import com.pelletia.jiuwei.application.MyApplication;
import com.pelletia.jiuwei.bean.CountryCodeResult;

public class CountryCache {
    // 缓存Key
    static final String CACHE_KEY = "country_data" + AppPrefs.lanType.get();

    // 缓存过期时间, 30小时
    private static final int CACHE_EXPIRE_SECONDS = 30 * 60 * 60;

    static CacheStore cacheStore;

    private static CountryCache instance;

    public static CountryCache getInstance() {
        if (instance == null) {
            instance = new CountryCache();
            cacheStore = CacheStore.getInstance(MyApplication.getContext());
        }

        return instance;
    }

    private CountryCache() {
    }

    public synchronized void fetch(JsonCallback<CountryCodeResult> callback) {
        Object cachedResult = cacheStore.get(CACHE_KEY);
        if (cachedResult != null && cachedResult instanceof CountryCodeResult) {
            callback.onResponse((CountryCodeResult) cachedResult, 0);
        } else {
            ApiRequests.getCountryNo().execute(new CountryCallback(this, CountryCodeResult.class, callback));
        }
    }
}
