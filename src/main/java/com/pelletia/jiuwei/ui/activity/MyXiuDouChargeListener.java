/*
 * Opens the charge screen from MyXiuDouActivity by calling ChargeActivity.start with this activity
 * as the starting context.
 */
package com.pelletia.jiuwei.ui.activity;

import android.view.View;

class MyXiuDouChargeListener implements View.OnClickListener {
    final MyXiuDouActivity activity;

    MyXiuDouChargeListener(MyXiuDouActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ChargeActivity.start(this.activity);
    }
}
