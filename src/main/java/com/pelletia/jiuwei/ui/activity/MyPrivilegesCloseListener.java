/*
 * Close button handler for the privileges screen; a click finishes MyPrivilegesActivity and does
 * nothing more.
 */
package com.pelletia.jiuwei.ui.activity;

import android.view.View;

class MyPrivilegesCloseListener implements View.OnClickListener {
    final MyPrivilegesActivity activity;

    MyPrivilegesCloseListener(MyPrivilegesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
