/*
 * Dialog cancel listener that finishes PhotoActivity, so cancelling the dialog, for example with
 * the back key, leaves the whole screen.
 */
package com.pelletia.jiuwei.ui.activity;

import android.content.DialogInterface;

class PhotoCancelListener implements DialogInterface.OnCancelListener {
    final PhotoActivity activity;

    PhotoCancelListener(PhotoActivity activityRef) {
        this.activity = activityRef;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.finish();
    }
}
