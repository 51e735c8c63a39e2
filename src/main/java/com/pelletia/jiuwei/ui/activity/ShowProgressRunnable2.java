/*
 * Shows the welcome screen's loading layout, but only while dataReady is false, that is, while a
 * login is in progress.
 */
package com.pelletia.jiuwei.ui.activity;

import android.view.View;

class ShowProgressRunnable2 implements Runnable {
    final WelcomeLoginActivity activity;

    ShowProgressRunnable2(WelcomeLoginActivity welcomeLoginActivity) {
        this.activity = welcomeLoginActivity;
    }

    @Override
    public void run() {
        if (!this.activity.dataReady) {
            this.activity.loadingLayout.setVisibility(View.VISIBLE);
        }
    }
}
