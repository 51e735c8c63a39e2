package com.pelletia.jiuwei.ui.activity;

import com.pelletia.jiuwei.myview.PageRefreshListener;

class NoticesRefreshListener implements PageRefreshListener {
    final NoticesActivity activity;

    NoticesRefreshListener(NoticesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        this.activity.pageIndex = 0;
        this.activity.refreshing = true;
        this.activity.loadNotices();
    }

    @Override
    public void onLoadMore() {
        // pageIndex acts as the page counter and lastPage as the last-page flag; more notices load
        // only while lastPage is 0.
        if (this.activity.lastPage == 0) {
            this.activity.pageIndex++;
            this.activity.refreshing = false;
            this.activity.loadNotices();
        }
    }
}
