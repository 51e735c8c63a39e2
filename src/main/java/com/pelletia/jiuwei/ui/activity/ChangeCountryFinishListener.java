/*
 * Click listener that closes the ChangeCountryActivity it was built with by calling finish on it.
 */
package com.pelletia.jiuwei.ui.activity;

import android.view.View;

class ChangeCountryFinishListener implements View.OnClickListener {

    final ChangeCountryActivity activity;

    ChangeCountryFinishListener(ChangeCountryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
