/*
 * Button listener for the dialog of ShowDialogRunnable; it finishes the live activity reached
 * through the runnable's chat callback.
 */
package com.pelletia.jiuwei.ui.activity;

import android.view.View;

class DialogFinishListener implements View.OnClickListener {

    final ShowDialogRunnable runnable;

    DialogFinishListener(ShowDialogRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onClick(View v) {
        this.runnable.callback.activity.finish();
    }

}
