/*
 * Serves the gift list together with the user's balance. It checks the memory copy, then the
 * language-keyed CacheStore entry, then the network through GiftCallback. The store is assigned in
 * the constructor, so a new instance built after clear reassigns it.
 */
package app.data;

import app.api.ApiRequests;
import app.cache.CacheStore;
import app.misc.JsonCallback;
import com.pelletia.jiuwei.application.AppPrefs;
import com.pelletia.jiuwei.application.MyApplication;
import com.pelletia.jiuwei.bean.GiftListResult;

public class GiftCache {
    // 缓存Key
    static final String CACHE_KEY = "gift_data" + AppPrefs.lanType.get();

    // 缓存过期时间, 12小时
    private static final int CACHE_EXPIRE_SECONDS = 12 * 60 * 60;

    static CacheStore cacheStore;
    GiftListResult giftList = null;

    private static GiftCache instance;

    public static GiftCache getInstance() {
        if (instance == null) {
            instance = new GiftCache();
        }

        return instance;
    }

    private GiftCache() {
        cacheStore = CacheStore.getInstance(MyApplication.getContext());
    }

    /**
     * userId is used only for the network request; a cached result is returned whichever user
     * asks.
     */
    public synchronized void fetch(JsonCallback<GiftListResult> callback, String userId) {

        if (giftList != null) {
            callback.onResponse(giftList, 0);
        } else {
            Object cachedResult = cacheStore.get(CACHE_KEY);
            if (cachedResult != null && cachedResult instanceof GiftListResult) {
                giftList = (GiftListResult) cachedResult;
                callback.onResponse(giftList, 0);
            } else {
                ApiRequests.getSaleGiftsAndBalance(userId)
                        .execute(new GiftCallback(this, GiftListResult.class, callback));
            }
        }
    }

    public void clear() {
        cacheStore.remove(CACHE_KEY);

        giftList = null;

        // The next getInstance builds a new instance with an empty memory copy.
        instance = null;
    }
}
