/*
 * Owns the tag list and the stored "friend_tag" entry used by the Tag*Task classes. Each change
 * runs as a task on the default thread pool, so callers return at once while the tasks read and
 * write tagList and telrorioTags on pool threads. syncTags only acts once refreshTags or addTag
 * has filled the list. clearTags drops the singleton when its task runs, and getInstance then
 * builds a new manager and reassigns the static store.
 */
package app.data;

import app.cache.CacheStore;
import app.core.ThreadPools;
import com.pelletia.jiuwei.application.MyApplication;
import com.pelletia.jiuwei.bean.TelrorioTags;

import java.util.List;

/**
 * 管理主播标签
 */

public class TelrorioTagManager {
    private static final String TAG = SystemInfoManager.class.getSimpleName();

    private static final String TAG_KEY = "friend_tag";

    /**
     * After a load from the store, this is the very list object returned by getDatalist, so the
     * add and remove tasks change that object too.
     */
    List<String> tagList = null;

    TelrorioTags telrorioTags = null;

    static TelrorioTagManager instance;

    static CacheStore cacheStore;

    public static TelrorioTagManager getInstance() {
        if (instance == null) {
            instance = new TelrorioTagManager();
            cacheStore = CacheStore.getInstance(MyApplication.getContext(), MyApplication.getContext().getFilesDir());
        }

        return instance;
    }

    public void refreshTags() {

        ThreadPools.getDefaultExecutor().execute(new TagLoadTask(this));

    }

    synchronized void saveTags(TelrorioTags telrorioTags) {
        ThreadPools.getDefaultExecutor().execute(new TagSaveTask(this, telrorioTags));
    }

    public synchronized void addTag(String tag) {
        ThreadPools.getDefaultExecutor().execute(new TagAddTask(this, tag));
    }

    public synchronized void removeTag(String tag) {
        ThreadPools.getDefaultExecutor().execute(new TagRemoveTask(this, tag));
    }

    public synchronized void syncTags(boolean isOpen) {
        ThreadPools.getDefaultExecutor().execute(new TagSyncTask(this, isOpen));
    }

    public void clearTags() {
        ThreadPools.getDefaultExecutor().execute(new TagClearTask(this));
    }
}
