/*
 * Handles a tap in the charge amount list: the activity's selectItem decides whether the tap is
 * accepted, and only then, if the adapter exists, is its selected index moved and the list
 * redrawn.
 */
package com.pelletia.jiuwei.ui.activity;

import android.view.View;
import android.widget.AdapterView;

class ChargeItemClickListener implements AdapterView.OnItemClickListener {

    final ChargeActivity activity;

    ChargeItemClickListener(ChargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (this.activity.selectItem(position)) {
            if (this.activity.amountAdapter != null) {
                this.activity.amountAdapter.setSelectedIndex(position);
                this.activity.amountAdapter.notifyDataSetChanged();
            }
        }
    }
}
