/*
 * Click listener that closes the ChargeActivity it holds by calling finish on it.
 */
package com.pelletia.jiuwei.ui.activity;

import android.view.View;

class ChargeFinishListener implements View.OnClickListener {

    final ChargeActivity activity;

    ChargeFinishListener(ChargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
