// Stand-in for the Umeng push SDK: the device's push tags, kept in memory; each operation reports at once to its callback.
package com.umeng.message.tag;

import com.umeng.common.inter.ITagManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class TagManager {

    public interface TCallBack {
        void onMessage(boolean isSuccess, ITagManager.Result result);
    }

    public interface TagListCallBack {
        void onMessage(boolean isSuccess, List<String> result);
    }

    private final Set<String> tags = new LinkedHashSet<>();

    public void add(TCallBack callBack, String... added) {
        synchronized (tags) {
            tags.addAll(Arrays.asList(added));
        }
        report(callBack);
    }

    public void delete(TCallBack callBack, String... deleted) {
        synchronized (tags) {
            tags.removeAll(Arrays.asList(deleted));
        }
        report(callBack);
    }

    /** Replaces every tag with the given ones. */
    public void update(TCallBack callBack, String... kept) {
        synchronized (tags) {
            tags.clear();
            tags.addAll(Arrays.asList(kept));
        }
        report(callBack);
    }

    public void reset(TCallBack callBack) {
        update(callBack);
    }

    public void list(TagListCallBack callBack) {
        List<String> result;
        synchronized (tags) {
            result = new ArrayList<>(tags);
        }
        callBack.onMessage(true, result);
    }

    private void report(TCallBack callBack) {
        if (callBack != null) {
            // Every call reports success with a default Result, whereas the Umeng SDK reports the
            // push server's answer, which can be a failure.
            callBack.onMessage(true, new ITagManager.Result());
        }
    }
}
