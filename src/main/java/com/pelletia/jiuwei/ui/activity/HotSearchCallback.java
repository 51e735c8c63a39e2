/*
 * JSON callback for the hot-search request. A non-null result is handed to
 * SearchActivity.onHotSearchLoaded, a transport error shows the activity's network error, and a
 * null result is dropped without any message.
 */
package com.pelletia.jiuwei.ui.activity;

import app.misc.JsonCallback;

import com.pelletia.jiuwei.bean.HotSearchResult;

import java.lang.reflect.Type;

import okhttp3.Call;

class HotSearchCallback extends JsonCallback {
    final SearchActivity activity;

    HotSearchCallback(SearchActivity activityRef, Type type) {
        super(type);
        this.activity = activityRef;
    }

    @Override
    public void onResponse(Object response, int id) {
        handleHotSearch((HotSearchResult) response, id);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        activity.showNetworkError();
    }

    public void handleHotSearch(HotSearchResult hotSearchResult, int id) {
        if (hotSearchResult != null) {
            activity.onHotSearchLoaded(hotSearchResult);
        }
    }
}
