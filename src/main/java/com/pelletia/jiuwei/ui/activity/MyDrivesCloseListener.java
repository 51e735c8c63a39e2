/*
 * Close button handler for the drivers screen; a click finishes MyDrivesActivity and does nothing
 * more.
 */
package com.pelletia.jiuwei.ui.activity;

import android.view.View;

class MyDrivesCloseListener implements View.OnClickListener {
    final MyDrivesActivity activity;

    MyDrivesCloseListener(MyDrivesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
