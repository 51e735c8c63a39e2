/*
 * Copies a compound button's checked state into the ChargeActivity's agreed flag, so the flag
 * follows every check and uncheck.
 */
package com.pelletia.jiuwei.ui.activity;

import android.widget.CompoundButton;

class ChargeCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final ChargeActivity activity;

    ChargeCheckedListener(ChargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.activity.agreed = isChecked;
    }
}
