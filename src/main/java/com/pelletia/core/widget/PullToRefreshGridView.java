/*
 * Supplies a GridView as the wrapped view, built with the same XML attributes as the wrapper.
 */
package com.pelletia.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

import com.pelletia.common.core.R;

/**
 * Pull to refresh around a GridView.
 */
public class PullToRefreshGridView extends PullToRefreshBase<GridView> {

    public PullToRefreshGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected GridView createRefreshableView(Context context, AttributeSet attrs) {
        GridView gridView = new GridView(context, attrs);
        // A fixed id so the grid can be found with findViewById.
        gridView.setId(R.id.gridview);
        return gridView;
    }
}
