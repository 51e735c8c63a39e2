/*
 * Shows the login page's loading view when run, but only if login is still disabled at that
 * moment.
 */
package com.pelletia.jiuwei.ui.activity;

import android.view.View;

/**
 * 登录页未就绪时显示加载视图
 */
class ShowProgressRunnable implements Runnable {

    final LoginActivity activity;

    ShowProgressRunnable(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // If login was enabled before this ran, nothing happens.
        if (!activity.loginEnabled) {
            activity.loadingLayout.setVisibility(View.VISIBLE);
        }
    }

}
