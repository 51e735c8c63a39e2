/*
 * Pull-to-refresh handler for the drivers list: refresh reloads from page 0, and load-more
 * advances pageIndex by one with no last-page check before calling loadDrivers.
 */
package com.pelletia.jiuwei.ui.activity;

import com.pelletia.jiuwei.myview.PageRefreshListener;

class DriversRefreshListener implements PageRefreshListener {
    final MyDrivesActivity activity;

    DriversRefreshListener(MyDrivesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        this.activity.pageIndex = 0;
        this.activity.loadDrivers();
    }

    @Override
    public void onLoadMore() {
        this.activity.pageIndex++;
        this.activity.loadDrivers();
    }
}
