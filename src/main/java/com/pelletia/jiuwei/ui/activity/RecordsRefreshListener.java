/*
 * Drives paging of the balance records: refresh sets isRefresh and restarts at page 0, while
 * load-more always clears isRefresh but advances pageIndex and loads only while lastPage is 0.
 */
package com.pelletia.jiuwei.ui.activity;

import com.pelletia.jiuwei.myview.PageRefreshListener;

class RecordsRefreshListener implements PageRefreshListener {
    final MyBalanceHistoryActivity activity;

    RecordsRefreshListener(MyBalanceHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        this.activity.isRefresh = true;
        this.activity.pageIndex = 0;
        this.activity.loadRecords();
    }

    @Override
    public void onLoadMore() {
        this.activity.isRefresh = false;
        if (this.activity.lastPage == 0) {
            this.activity.pageIndex++;
            this.activity.loadRecords();
        }
    }
}
