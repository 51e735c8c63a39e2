/*
 * Adds pull-to-refresh and load-more to a ListView. Dragging down at the top grows a header text
 * whose height follows the finger, and releasing it past a threshold starts a refresh that lasts
 * until stopRefresh. A drag up at the end of the list past the same threshold, or a tap on the
 * footer, starts loading until stopLoadMore. A refresh and a load never start while the other is
 * running. initView must run before these gestures do anything, and setColumnNumberV must run
 * before setAdapter for the grid wrapping to apply.
 */
package com.pelletia.jiuwei.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.pelletia.jiuwei.R;

import app.common.ScreenUtils;

/**
 * ListView with a pull-down header that refreshes and a footer that loads the next page, both
 * reported to the PageRefreshListener. With a column number above 1 the adapter's items are laid
 * out that many to a row.
 */
public class XListView extends ListView implements View.OnClickListener {

    private int columns = 1;
    private PageRefreshListener listener;
    private TextView headerView;
    private TextView footerView;
    private boolean refreshEnabled = true;
    private boolean loadEnabled = true;
    private boolean refreshing;
    private boolean loading;
    /**
     * A value of -1 means no previous move point yet, so the first ACTION_MOVE counts as a zero
     * delta.
     */
    private float lastY = -1;
    /**
     * Adds up the upward finger travel while the last row is visible, and is reset on each down
     * and release.
     */
    private int pullUpDistance;
    /**
     * This is 60 dp, used as the release height for a refresh, the upward distance for a load, and
     * the footer height.
     */
    private final int threshold = ScreenUtils.dpToPx(60);

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColumnNumberV(int columns) {
        // Values below 1 are raised to 1, which turns grid wrapping off.
        this.columns = Math.max(1, columns);
    }

    /**
     * Adds the refresh header and the load-more footer; call it once, before setAdapter.
     */
    public void initView() {
        headerView = new TextView(getContext());
        headerView.setGravity(Gravity.CENTER);
        headerView.setText(R.string.pull_to_refresh_pull_label);
        LinearLayout header = new LinearLayout(getContext());
        // The header text starts 0 px tall, so it is hidden until it is pulled.
        header.addView(headerView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0));
        addHeaderView(header, null, false);

        footerView = new TextView(getContext());
        footerView.setGravity(Gravity.CENTER);
        footerView.setText(R.string.list_item_load_more);
        footerView.setOnClickListener(this);
        LinearLayout footer = new LinearLayout(getContext());
        footer.addView(footerView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, threshold));
        addFooterView(footer, null, false);
        // Applies a setPullLoadEnable call made before initView, since the footer did not exist
        // then.
        setPullLoadEnable(loadEnabled);
    }

    public void addHeader(View view) {
        addHeaderView(view);
    }

    public void setPullRefreshEnable(boolean enable) {
        refreshEnabled = enable;
        if (!enable) {
            refreshing = false;
            // Also collapses a header that is pulled or refreshing, because the gestures no longer
            // touch it once refresh is off.
            setHeaderHeight(0);
        }
    }

    public void setPullLoadEnable(boolean enable) {
        loadEnabled = enable;
        if (footerView != null) {
            footerView.setVisibility(enable ? VISIBLE : GONE);
        }
    }

    public void setXListViewListener(PageRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Only a column count above 1 wraps the adapter. The header and footer are then added
        // around the row adapter, not around the single items.
        super.setAdapter(columns > 1 && adapter != null ? new ColumnRowAdapter(adapter, columns) : adapter);
    }

    public void stopRefresh() {
        if (refreshing) {
            refreshing = false;
            setHeaderHeight(0);
        }
    }

    public void stopLoadMore() {
        if (loading) {
            loading = false;
            footerView.setText(R.string.list_item_load_more);
        }
    }

    @Override
    public void onClick(View v) {
        startLoadMore();
    }

    private void startLoadMore() {
        // The null check makes the footer tap and the pull-up do nothing before initView.
        if (!loadEnabled || loading || refreshing || footerView == null) {
            return;
        }
        loading = true;
        footerView.setText(R.string.loading);
        if (listener != null) {
            listener.onLoadMore();
        }
    }

    private int getHeaderHeight() {
        return headerView == null ? 0 : headerView.getLayoutParams().height;
    }

    private void setHeaderHeight(int height) {
        if (headerView != null) {
            // Heights are clamped at 0, so pulling back up past the start just hides the header.
            headerView.getLayoutParams().height = Math.max(0, height);
            headerView.requestLayout();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because the list's own content moves while the
                // header grows.
                lastY = ev.getRawY();
                pullUpDistance = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = lastY < 0 ? 0 : ev.getRawY() - lastY;
                lastY = ev.getRawY();
                // The header grows only when the first row is at the top. Once it is open, it also
                // shrinks with upward moves, and the event is consumed so the list does not scroll
                // at the same time.
                if (headerView != null && refreshEnabled && !refreshing && getFirstVisiblePosition() == 0
                        && (getHeaderHeight() > 0 || deltaY > 0)) {
                    // The header follows the finger at half speed.
                    setHeaderHeight(getHeaderHeight() + (int) (deltaY / 2));
                    // The label switches to release once the header is taller than the threshold.
                    // A 150 px drag down gives a 75 px header.
                    headerView.setText(getHeaderHeight() > threshold ? R.string.pull_to_refresh_release_label
                            : R.string.pull_to_refresh_pull_label);
                    return true;
                }
                // Counts only upward moves made while the last row, the footer, is visible.
                if (getLastVisiblePosition() == getCount() - 1 && deltaY < 0) {
                    pullUpDistance -= (int) deltaY;
                }
                break;
            default:
                // Every event other than down and move, including up and cancel, ends the gesture
                // here.
                lastY = -1;
                if (headerView != null && !refreshing && getHeaderHeight() > 0) {
                    if (refreshEnabled && getHeaderHeight() > threshold) {
                        refreshing = true;
                        // Holds the header open at the threshold height while the refresh runs,
                        // until stopRefresh collapses it.
                        setHeaderHeight(threshold);
                        headerView.setText(R.string.pull_to_refresh_refreshing_label);
                        if (listener != null) {
                            listener.onRefresh();
                        }
                    } else {
                        setHeaderHeight(0);
                    }
                } else if (pullUpDistance > threshold) {
                    startLoadMore();
                }
                pullUpDistance = 0;
                break;
        }
        return super.onTouchEvent(ev);
    }
}
