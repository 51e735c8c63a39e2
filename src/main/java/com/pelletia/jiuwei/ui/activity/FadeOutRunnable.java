/*
 * Fades the live room's cover image from opaque to transparent over one second; the room handler
 * posts it after a new video size arrives.
 */
package com.pelletia.jiuwei.ui.activity;

import android.animation.ObjectAnimator;
import android.view.View;

// 渐隐任务
class FadeOutRunnable implements Runnable {
    final LiveRoomHandler2 handler;

    FadeOutRunnable(LiveRoomHandler2 handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(handler.activity.coverImage, View.ALPHA, 1.0F, 0.0F);
        animator.setDuration(1000L);
        animator.start();
    }
}
