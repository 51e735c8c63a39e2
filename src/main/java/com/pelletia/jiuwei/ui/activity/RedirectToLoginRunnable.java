/*
 * Delayed splash task that starts the login screen and then finishes the splash activity.
 */
package com.pelletia.jiuwei.ui.activity;

import android.content.Intent;

// 跳转到登录页面任务
class RedirectToLoginRunnable implements Runnable {
    final SplashActivity activity;

    RedirectToLoginRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(activity.getApplicationContext(), WelcomeLoginActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
