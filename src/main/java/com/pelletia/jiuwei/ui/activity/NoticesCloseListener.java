/*
 * Close button handler for the notices list; a click finishes NoticesActivity and does nothing
 * more.
 */
package com.pelletia.jiuwei.ui.activity;

import android.view.View;

class NoticesCloseListener implements View.OnClickListener {
    final NoticesActivity activity;

    NoticesCloseListener(NoticesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
