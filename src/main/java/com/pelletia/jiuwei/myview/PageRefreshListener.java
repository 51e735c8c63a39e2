package com.pelletia.jiuwei.myview;

/**
 * Told by XListView when the user pulls the list down to refresh or asks for the next page.
 */
public interface PageRefreshListener {
    void onRefresh();

    void onLoadMore();
}
