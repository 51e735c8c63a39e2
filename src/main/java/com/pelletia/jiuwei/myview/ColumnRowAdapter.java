/*
 * Turns a list adapter of single items into an adapter of rows, so a ListView can show a grid. Row
 * position p covers the source indices p*columns up to p*columns+columns-1. Changes in the source
 * adapter are passed on as changes to the rows, and each row view is rebuilt in getView from the
 * cells it held before.
 */
package com.pelletia.jiuwei.myview;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.Space;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the items of an adapter so many to a row (for XListView's column number); each row is a
 * horizontal LinearLayout of equal cells.
 */
class ColumnRowAdapter extends BaseAdapter {

    final ListAdapter adapter;
    final int columns;

    ColumnRowAdapter(ListAdapter adapter, int columns) {
        this.adapter = adapter;
        this.columns = columns;
        // Passes the source adapter's change and invalidate events on, so the list redraws its
        // rows whenever the items change.
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onInvalidated() {
                notifyDataSetInvalidated();
            }
        });
    }

    @Override
    public int getCount() {
        // Rounds up, so a partly filled last row still counts: 7 items in 3 columns gives (7+2)/3
        // = 3 rows.
        return (adapter.getCount() + columns - 1) / columns;
    }

    @Override
    public Object getItem(int position) {
        // Returns only the first item of the row, for example index 6 for row 2 with 3 columns.
        return adapter.getItem(position * columns);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean isEnabled(int position) {
        // A whole row cannot be selected or clicked as a list item. Only the cell views inside it
        // respond to touches.
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout row = convertView instanceof LinearLayout ? (LinearLayout) convertView : new LinearLayout(parent.getContext());
        List<View> old = new ArrayList<View>();
        for (int i = 0; i < row.getChildCount(); i++) {
            old.add(row.getChildAt(i));
        }
        row.removeAllViews();
        for (int c = 0; c < columns; c++) {
            int index = position * columns + c;
            View cell;
            if (index < adapter.getCount()) {
                // A cell is reused only by the same column slot, and never when it is a Space,
                // because a Space filler was not made by the source adapter.
                View reuse = c < old.size() && !(old.get(c) instanceof Space) ? old.get(c) : null;
                cell = adapter.getView(index, reuse, row);
            } else {
                // Fills the empty slots of the last row. With 7 items in 3 columns, row 2 holds
                // index 6 and then two Spaces, so the cells keep the same width as in full rows.
                cell = new Space(parent.getContext());
            }
            // Width 0 with weight 1 splits the row width equally among the columns.
            row.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        return row;
    }
}
