/*
 * Delayed splash task that starts the main screen and then finishes the splash activity.
 */
package com.pelletia.jiuwei.ui.activity;

import android.content.Intent;

// 跳转到主页面任务
class RedirectToMainRunnable implements Runnable {
    final SplashActivity activity;

    RedirectToMainRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(activity.getApplicationContext(), MainActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
