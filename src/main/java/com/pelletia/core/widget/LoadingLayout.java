/*
 * Inflates one shared layout for both header and footer, choosing its labels and alignment from
 * the mode. The owning PullToRefreshBase drives it through pullToRefresh(), releaseToRefresh(),
 * refreshing() and reset(), which switch the arrow's rotation, the spinner's visibility and the
 * label.
 */
package com.pelletia.core.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelletia.common.core.R;

/**
 * The header (pull from start) or footer (pull from end) of a PullToRefreshBase: an arrow and a
 * label saying what letting go will do, and a spinner while refreshing.
 */
public class LoadingLayout extends FrameLayout {

    private final ImageView image;
    private final ProgressBar progress;
    private final TextView text;
    private CharSequence pullLabel;
    private CharSequence releaseLabel;
    /**
     * Final, so only the pull and release labels can be changed after construction.
     */
    private final CharSequence refreshingLabel;

    LoadingLayout(Context context, PullToRefreshBase.Mode mode) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.pull_to_refresh_header_vertical, this);
        View inner = findViewById(R.id.fl_inner);
        image = (ImageView) findViewById(R.id.pull_to_refresh_image);
        progress = (ProgressBar) findViewById(R.id.pull_to_refresh_progress);
        text = (TextView) findViewById(R.id.pull_to_refresh_text);
        // Footer content is pinned to the top and header content to the bottom, so as the layout
        // grows from zero height its content appears at the edge next to the wrapped view.
        if (mode == PullToRefreshBase.Mode.PULL_FROM_END) {
            ((LayoutParams) inner.getLayoutParams()).gravity = Gravity.TOP;
            pullLabel = context.getString(R.string.pull_to_refresh_from_bottom_pull_label);
            releaseLabel = context.getString(R.string.pull_to_refresh_from_bottom_release_label);
            refreshingLabel = context.getString(R.string.pull_to_refresh_from_bottom_refreshing_label);
        } else {
            ((LayoutParams) inner.getLayoutParams()).gravity = Gravity.BOTTOM;
            pullLabel = context.getString(R.string.pull_to_refresh_pull_label);
            releaseLabel = context.getString(R.string.pull_to_refresh_release_label);
            refreshingLabel = context.getString(R.string.pull_to_refresh_refreshing_label);
        }
        reset();
    }

    public void setPullLabel(CharSequence label) {
        pullLabel = label;
        // While the spinner shows, the refreshing label stays; otherwise the new label replaces
        // the text at once.
        if (progress.getVisibility() != VISIBLE) {
            text.setText(label);
        }
    }

    public void setReleaseLabel(CharSequence label) {
        // Takes effect at the next releaseToRefresh().
        releaseLabel = label;
    }

    void pullToRefresh() {
        image.setRotation(0);
        text.setText(pullLabel);
    }

    void releaseToRefresh() {
        // Turns the arrow half a turn to signal that letting go will refresh.
        image.setRotation(180);
        text.setText(releaseLabel);
    }

    void refreshing() {
        image.setVisibility(GONE);
        progress.setVisibility(VISIBLE);
        text.setText(refreshingLabel);
    }

    void reset() {
        progress.setVisibility(GONE);
        image.setVisibility(VISIBLE);
        pullToRefresh();
    }
}
