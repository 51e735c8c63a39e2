/*
 * Sends the buy click on the mall detail page to the activity's loadIfNeeded, which decides what
 * loads next.
 */
package com.pelletia.jiuwei.ui.activity;

import android.view.View;

/**
 * 立即购买
 */
class MallBuyClickListener implements View.OnClickListener {

    final MallDetailActivity activity;

    MallBuyClickListener(MallDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadIfNeeded();
    }

}
