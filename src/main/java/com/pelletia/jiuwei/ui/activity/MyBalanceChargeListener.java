/*
 * Opens the charge screen from the balance history page by calling ChargeActivity.start with this
 * activity as context.
 */
package com.pelletia.jiuwei.ui.activity;

import android.view.View;

class MyBalanceChargeListener implements View.OnClickListener {
    final MyBalanceHistoryActivity activity;

    MyBalanceChargeListener(MyBalanceHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ChargeActivity.start(this.activity);
    }
}
