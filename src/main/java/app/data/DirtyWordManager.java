/*
 * Keeps the sensitive-word list and the filter built from it. fetch answers from memory first,
 * then from a CacheStore under the app's files directory, then from the network via
 * DirtyWordCallback, which fills memory and store on success. updateWords builds or extends the
 * shared SensitiveWordFilter on a pool thread. Until that filter exists, filter returns its input
 * unchanged.
 */
package app.data;

import app.api.ApiRequests;
import app.cache.CacheStore;
import app.core.ThreadPools;
import app.misc.JsonCallback;
import app.util.SensitiveWordFilter;
import com.pelletia.jiuwei.application.MyApplication;
import com.pelletia.jiuwei.bean.DirtyWordList;

import java.util.List;

public class DirtyWordManager {
    private static final String FILTER_KEY = "filter_words"; // 缓存Key
    private static final int CACHE_EXPIRE_SECONDS = 24 * 60 * 60; // 缓存过期时间, 24小时

    static CacheStore cacheStore;

    /**
     * Static and built only by WordFilterUpdateTask. clear leaves it in place, so filtering keeps
     * working after a reset.
     */
    static SensitiveWordFilter wordFilter;

    DirtyWordList dirtyWords = null;

    private static DirtyWordManager instance;

    public static DirtyWordManager getInstance() {
        if (instance == null) {
            instance = new DirtyWordManager();
            cacheStore = CacheStore.getInstance(MyApplication.getContext(), MyApplication.getContext().getFilesDir());
        }

        return instance;
    }

    private DirtyWordManager() {
    }

    public synchronized void fetch(JsonCallback<DirtyWordList> callback) {
        if (dirtyWords != null) {
            callback.onResponse(dirtyWords, 0);
        } else {
            Object cachedResult = cacheStore.get(FILTER_KEY);
            if (cachedResult != null && cachedResult instanceof DirtyWordList) {
                dirtyWords = (DirtyWordList) cachedResult;
                callback.onResponse((DirtyWordList) cachedResult, 0);
            } else {
                ApiRequests.getFilterWords().execute(new DirtyWordCallback(this, DirtyWordList.class, callback));
            }
        }
    }

    /**
     * Returns null, not an empty list, until fetch has filled the in-memory list.
     */
    public List<String> getWordList() {
        return dirtyWords != null ? dirtyWords.getFilterWords() : null;
    }

    public synchronized void updateWords(List<String> words) {
        ThreadPools.getDefaultExecutor().execute(new WordFilterUpdateTask(this, words));
    }

    public String filter(String str) {
        return wordFilter != null ? wordFilter.filter(str) : str;
    }

    public void clear() {
        cacheStore.remove(FILTER_KEY);

        dirtyWords = null;

        // Dropping the singleton makes the next getInstance build a new manager and look up the
        // store again.
        instance = null;
    }
}
