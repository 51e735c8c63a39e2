package com.pelletia.core.widget;

import android.view.View;

/**
 * Told by a PullToRefreshBase when it is pulled far enough: from the start (top) to refresh, from
 * the end (bottom) to load more. Call finishRefresh() on the view when the work is done.
 */
public interface PullListener<T extends View> {
    void onRefresh(PullView<T> view);

    void onLoadMore(PullView<T> view);
}
