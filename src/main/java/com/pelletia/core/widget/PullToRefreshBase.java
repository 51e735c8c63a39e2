/*
 * Stacks a zero-height header, the subclass's scrollable view and a zero-height footer vertically,
 * and takes over the touch stream when a drag starts at an edge the view cannot scroll past.
 * Interception picks which layout is pulled; the touch handler then grows it to half the drag
 * distance. On a release past the threshold it holds the layout open and calls the listener. The
 * pulled layout and the refreshing flag are shared state that finishRefresh() clears.
 */
package com.pelletia.core.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.pelletia.common.core.R;

/**
 * Wraps a scrollable view. Pulled down at its top (PULL_FROM_START) the header shows and, let go
 * far enough, the listener's onRefresh runs; pulled up at its end (PULL_FROM_END) the footer
 * shows and onLoadMore runs. The header or footer stays until finishRefresh().
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout implements PullView<T> {

    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH, MANUAL_REFRESH_ONLY;

        /** Maps the ptrMode attribute values (0 to 4) to modes. */
        static Mode fromValue(int value) {
            // Out-of-range values fall back to PULL_FROM_START, e.g. 3 gives BOTH and 7 gives
            // PULL_FROM_START.
            return value >= 0 && value < values().length ? values()[value] : PULL_FROM_START;
        }

        boolean fromStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean fromEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    private final T refreshableView;
    private final LoadingLayout headerLayout;
    private final LoadingLayout footerLayout;
    private final int threshold;
    private final int touchSlop;
    private Mode mode = Mode.PULL_FROM_START;
    private PullListener<T> listener;
    /**
     * The header or footer chosen by the current gesture, or null when none; after a release that
     * starts a refresh it is kept, so finishRefresh() can collapse it.
     */
    private LoadingLayout pulled;
    private boolean refreshing;
    private float initialY;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PullToRefresh);
        if (a.hasValue(R.styleable.PullToRefresh_ptrMode)) {
            mode = Mode.fromValue(a.getInteger(R.styleable.PullToRefresh_ptrMode, 1));
        }
        a.recycle();
        // 60 dp in pixels, e.g. 120 at density 2; the pull must exceed this to trigger a refresh,
        // and the layout is held open at this height while refreshing.
        threshold = (int) (60 * getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerLayout = new LoadingLayout(context, Mode.PULL_FROM_START);
        footerLayout = new LoadingLayout(context, Mode.PULL_FROM_END);
        refreshableView = createRefreshableView(context, attrs);
        // Header and footer start at height 0, hidden; the middle view's weight of 1 gives it all
        // the remaining height.
        addView(headerLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        addView(footerLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    @Override
    public T getRefreshableView() {
        return refreshableView;
    }

    public Mode getMode() {
        return mode;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setOnRefreshListener(PullListener<T> listener) {
        this.listener = listener;
    }

    /**
     * Labels of the footer when only the end is included, otherwise of the header.
     */
    public LoadingLayout getLoadingLayoutProxy(boolean includeStart, boolean includeEnd) {
        // Only (false, true) returns the footer; every other combination, including (false,
        // false), returns the header.
        return includeEnd && !includeStart ? footerLayout : headerLayout;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /** Hides the header or footer shown since the last pull. */
    public void finishRefresh() {
        refreshing = false;
        if (pulled != null) {
            setPullHeight(pulled, 0);
            pulled.reset();
            pulled = null;
        }
    }

    private void setPullHeight(LoadingLayout layout, int height) {
        layout.getLayoutParams().height = height;
        layout.requestLayout();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning early while refreshing also keeps pulled intact, which the ACTION_DOWN branch
        // below would otherwise clear before finishRefresh().
        if (refreshing || mode == Mode.DISABLED || mode == Mode.MANUAL_REFRESH_ONLY) {
            return false;
        }
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            initialY = ev.getY();
            pulled = null;
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && pulled == null) {
            float dy = ev.getY() - initialY;
            // A positive dy is a downward drag, and canScrollVertically(-1) being false means the
            // view is at its top. The drag must also exceed the touch slop, so taps and small
            // moves still reach the child.
            if (dy > touchSlop && mode.fromStart() && !refreshableView.canScrollVertically(-1)) {
                pulled = headerLayout;
            } else if (dy < -touchSlop && mode.fromEnd() && !refreshableView.canScrollVertically(1)) {
                pulled = footerLayout;
            }
        }
        // Once pulled is set, the later events of the gesture go to onTouchEvent.
        return pulled != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (pulled == null || refreshing) {
            return false;
        }
        // Half the drag, so the layout grows slower than the finger: a 300 px drag gives 150,
        // which passes a 120 px threshold.
        int distance = (int) Math.abs(ev.getY() - initialY) / 2;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                setPullHeight(pulled, distance);
                if (distance > threshold) {
                    pulled.releaseToRefresh();
                } else {
                    pulled.pullToRefresh();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A cancel never refreshes, even past the threshold; it collapses like a short
                // release.
                if (distance > threshold && ev.getAction() == MotionEvent.ACTION_UP) {
                    refreshing = true;
                    setPullHeight(pulled, threshold);
                    pulled.refreshing();
                    if (listener != null) {
                        if (pulled == headerLayout) {
                            listener.onRefresh(this);
                        } else {
                            listener.onLoadMore(this);
                        }
                    }
                } else {
                    finishRefresh();
                }
                return true;
            default:
                return true;
        }
    }
}
