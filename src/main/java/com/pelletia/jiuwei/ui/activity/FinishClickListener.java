/*
 * Click listener that closes the live activity it holds by calling finish on it.
 */
package com.pelletia.jiuwei.ui.activity;

import android.view.View;

class FinishClickListener implements View.OnClickListener {

    final BaseLiveActivity activity;

    FinishClickListener(BaseLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
