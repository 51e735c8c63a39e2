/*
 * Close button handler for the notice detail screen; a click finishes NoticesDetailActivity and
 * does nothing more.
 */
package com.pelletia.jiuwei.ui.activity;

import android.view.View;

class NoticesDetailCloseListener implements View.OnClickListener {
    final NoticesDetailActivity activity;

    NoticesDetailCloseListener(NoticesDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
