/*
 * Close button handler for the balance history screen; a click finishes MyBalanceHistoryActivity
 * without any other cleanup.
 */
package com.pelletia.jiuwei.ui.activity;

import android.view.View;

class MyBalanceHistoryCloseListener implements View.OnClickListener {
    final MyBalanceHistoryActivity activity;

    MyBalanceHistoryCloseListener(MyBalanceHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
