/*
 * Click listener that asks the ChargeActivity to load recharge details through
 * requestRechargeDetails.
 */
package com.pelletia.jiuwei.ui.activity;

import android.view.View;

class ChargeSubmitListener implements View.OnClickListener {

    final ChargeActivity activity;

    ChargeSubmitListener(ChargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.requestRechargeDetails();
    }
}
