/*
 * Serves the recharge channel list from the language-keyed CacheStore entry when it holds a
 * RechargeBeanResult. Otherwise it requests the list and lets RechargeCallback store a status-200
 * result. No copy is kept in memory, so every fetch reads the store.
 */
package app.data;

import app.api.ApiRequests;
import app.cache.CacheStore;
import app.misc.JsonCallback;
import com.pelletia.jiuwei.application.AppPrefs;
import com.pelletia.jiuwei.application.MyApplication;
import com.pelletia.jiuwei.bean.RechargeBeanResult;

public class RechargeCache {
    // 缓存Key
    static final String CACHE_KEY = "charge_data" + AppPrefs.lanType.get();

    // 缓存过期时间
    private static final int CACHE_EXPIRE_SECONDS = 24 * 60 * 60;

    static CacheStore cacheStore;

    private static RechargeCache instance;

    public static RechargeCache getInstance() {
        if (instance == null) {
            instance = new RechargeCache();
            cacheStore = CacheStore.getInstance(MyApplication.getContext());
        }

        return instance;
    }

    private RechargeCache() {
    }

    public synchronized void fetch(JsonCallback<RechargeBeanResult> callback) {
        Object cachedResult = cacheStore.get(CACHE_KEY);
        if (cachedResult != null && cachedResult instanceof RechargeBeanResult) {
            callback.onResponse((RechargeBeanResult) cachedResult, 0);
        } else {
            ApiRequests.getRechargeChannels().execute(new RechargeCallback(this, RechargeBeanResult.class, callback));
        }
    }

    public void clear() {
        cacheStore.remove(CACHE_KEY);

        // After this, the next getInstance creates a new instance and looks up the store again.
        instance = null;
    }
}
