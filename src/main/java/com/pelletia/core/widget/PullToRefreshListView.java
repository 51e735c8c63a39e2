/*
 * Supplies a ListView as the wrapped view, built with the wrapper's XML attributes.
 */
package com.pelletia.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * Pull to refresh around a ListView.
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView listView = new ListView(context, attrs);
        // android.R.id.list is the id that ListActivity and ListFragment look up for their list.
        listView.setId(android.R.id.list);
        return listView;
    }
}
