/*
 * Dialog button handler on the notice detail screen that closes both at once: it finishes
 * NoticesDetailActivity first, then dismisses the given dialog.
 */
package com.pelletia.jiuwei.ui.activity;

import android.app.Dialog;
import android.view.View;

class NoticesDetailDismissListener implements View.OnClickListener {
    final NoticesDetailActivity activity;
    final Dialog dialog;

    NoticesDetailDismissListener(NoticesDetailActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
        this.dialog.dismiss();
    }
}
