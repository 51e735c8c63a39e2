/*
 * Callback for a paged search: every response stops the refresh and load-more indicators and hides
 * loading, then passes a non-null result to the activity; an error does the same cleanup and shows
 * a network error.
 */
package com.pelletia.jiuwei.ui.activity;

import android.view.View;

import com.pelletia.jiuwei.bean.HotSearchResult;

import app.misc.JsonCallback;

import java.lang.reflect.Type;

import okhttp3.Call;

// 热搜结果回调
class HotSearchCallback2 extends JsonCallback {
    final SearchActivity activity;

    HotSearchCallback2(SearchActivity activity, Type type) {
        super(type);
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response, int id) {
        showHotSearch((HotSearchResult) response, id);
    }

    public void showHotSearch(HotSearchResult result, int id) {
        activity.resultListView.stopRefresh();
        activity.resultListView.stopLoadMore();
        activity.loadingLayout.setVisibility(View.GONE);
        if (result != null) {
            activity.onSearchResultLoaded(result);
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        activity.showNetworkError();
        activity.loadingLayout.setVisibility(View.GONE);
        activity.resultListView.stopLoadMore();
        activity.resultListView.stopRefresh();
        // A failed load-more moves the page back, so the next try asks for it again; e.g. page 3
        // fails and becomes 2, while refreshes and page 0 stay.
        if (!activity.isRefresh && activity.page > 0) {
            activity.page--;
        }
    }
}
