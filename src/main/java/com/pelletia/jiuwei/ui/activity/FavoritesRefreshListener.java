/*
 * Drives paging of the favorites list: refresh restarts at page 0 with isRefresh true, while
 * load-more advances pageIndex with isRefresh false only while lastPage is 0.
 * LoadFavoritesCallback reads isRefresh to undo a failed load-more.
 */
package com.pelletia.jiuwei.ui.activity;

import com.pelletia.jiuwei.myview.PageRefreshListener;

class FavoritesRefreshListener implements PageRefreshListener {
    final MyFavoriteActivity activity;

    FavoritesRefreshListener(MyFavoriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        this.activity.pageIndex = 0;
        this.activity.isRefresh = true;
        this.activity.loadFavorites();
    }

    @Override
    public void onLoadMore() {
        if (this.activity.lastPage == 0) {
            this.activity.pageIndex++;
            this.activity.isRefresh = false;
            this.activity.loadFavorites();
        }
    }
}
