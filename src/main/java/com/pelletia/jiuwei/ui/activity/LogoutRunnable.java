/*
 * Resumes image loader requests for the settings activity held by the clear-cache listener that
 * posted this task.
 */
package com.pelletia.jiuwei.ui.activity;

import app.imageloader.ImageLoader;

// 在线程池中调用 ImageLoader 的任务
class LogoutRunnable implements Runnable {
    final LogoutClickListener listener;

    LogoutRunnable(LogoutClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        ImageLoader.resumeRequests(listener.activity);
    }
}
