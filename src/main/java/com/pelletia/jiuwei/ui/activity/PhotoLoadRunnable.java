/*
 * Runnable that stores MediaUtils.capturePhoto's result in activity.photoPath and then dismisses
 * the shared loading dialog, in that order.
 */
package com.pelletia.jiuwei.ui.activity;

import app.dialog.LoadingDialog;
import app.util.MediaUtils;

class PhotoLoadRunnable implements Runnable {
    final PhotoActivity activity;

    PhotoLoadRunnable(PhotoActivity activityRef) {
        this.activity = activityRef;
    }

    @Override
    public void run() {
        activity.photoPath = MediaUtils.capturePhoto(activity);
        LoadingDialog.dismissSafely();
    }
}
