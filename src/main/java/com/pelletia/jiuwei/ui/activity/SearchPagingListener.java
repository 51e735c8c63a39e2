/*
 * Maps list gestures to search paging: pull-to-refresh resets to page 0 and load-more moves ahead
 * one page, each setting isRefresh before loading.
 */
package com.pelletia.jiuwei.ui.activity;

import com.pelletia.jiuwei.myview.PageRefreshListener;

// 搜索分页监听器
class SearchPagingListener implements PageRefreshListener {
    final SearchActivity activity;

    SearchPagingListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.page = 0;
        activity.isRefresh = true;
        activity.loadSearchResult();
    }

    @Override
    public void onLoadMore() {
        // The page moves ahead before the request; if that load fails, the search callback moves
        // it back.
        activity.page += 1;
        activity.isRefresh = false;
        activity.loadSearchResult();
    }
}
