/*
 * Takes the server's sensitive-word list and hands it to DirtyWordManager, so later text checks
 * use the newest words. A network error does nothing, which keeps whatever words were loaded
 * before.
 */
package com.pelletia.jiuwei.ui.activity;

import app.common.ListUtil;
import app.data.DirtyWordManager;
import app.misc.JsonCallback;
import com.pelletia.jiuwei.bean.DirtyWordList;

import java.lang.reflect.Type;

import okhttp3.Call;

/**
 * 敏感词回调
 */

class DirtyWordCallback extends JsonCallback {

    final MainActivity activity;

    DirtyWordCallback(MainActivity activity, Type type) {
        super(type);
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response, int id) {
        handleDirtyWords((DirtyWordList) response, id);
    }

    @Override
    public void onError(Call call, Exception e, int id) {

    }

    public void handleDirtyWords(DirtyWordList response, int id) {
        // Only a status of 200 with a non-empty word list replaces the stored words; an empty or
        // missing list leaves the old words in place.
        if (response.getStatus() == 200) {
            if (!ListUtil.isEmpty(response.getFilterWords())) {
                DirtyWordManager.getInstance().updateWords(response.getFilterWords());
            }
        }
    }
}
