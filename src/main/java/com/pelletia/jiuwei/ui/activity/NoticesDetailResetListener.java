/*
 * Reloads the notice detail after setting statusFlag to "0"; the flag is set first so that
 * loadDetail reads the new value.
 */
package com.pelletia.jiuwei.ui.activity;

import android.view.View;

class NoticesDetailResetListener implements View.OnClickListener {
    final NoticesDetailActivity activity;

    NoticesDetailResetListener(NoticesDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.statusFlag = "0";
        this.activity.loadDetail();
    }
}
