/*
 * Refresh callback that has the live room activity check its free gifts again each time a refresh
 * is signaled.
 */
package com.pelletia.jiuwei.ui.activity;

import app.misc.RefreshCallback;

// 直播间操作监听器
class LiveRoomActionListener implements RefreshCallback {
    final UserLiveRoomActivity activity;

    LiveRoomActionListener(UserLiveRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.checkFreeGifts();
    }
}
