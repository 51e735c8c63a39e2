/*
 * Smoothly scrolls the live room's scroll view horizontally to the stored x offset, keeping y at
 * 0.
 */
package com.pelletia.jiuwei.ui.activity;

// 滚动到指定位置任务
class ScrollToPositionRunnable implements Runnable {
    final UserLiveRoomActivity activity;
    final int position;

    ScrollToPositionRunnable(UserLiveRoomActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void run() {
        activity.scrollView.smoothScrollTo(position, 0);
    }
}
