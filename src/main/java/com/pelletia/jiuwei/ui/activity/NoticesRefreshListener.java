package com.pelletia.jiuwei.ui.activity;

import com.pelletia.jiuwei.myview.PageRefreshListener;

class NoticesRefreshListener implements PageRefreshListener {
    final NoticesActivity activity;

    NoticesRefreshListener(NoticesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        this.activity.category = 0;
        this.activity.refreshing = true;
        this.activity.loadNotices();
    }

    @Override
    public void onLoadMore() {
        // category acts as the page counter and pageIndex as the last-page flag; more notices load
        // only while pageIndex is 0.
        if (this.activity.pageIndex == 0) {
            this.activity.category++;
            this.activity.refreshing = false;
            this.activity.loadNotices();
        }
    }
}
