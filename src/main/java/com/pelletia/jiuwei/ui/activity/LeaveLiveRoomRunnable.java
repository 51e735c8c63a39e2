/*
 * Synchronously sends a see-history entry with state "1" for the room's user; an IOException from
 * the request is only logged.
 */
package com.pelletia.jiuwei.ui.activity;

import java.io.IOException;

import app.api.ApiRequests;

// 提交观看记录（状态1）的任务
class LeaveLiveRoomRunnable implements Runnable {
    final UserLiveRoomActivity activity;

    LeaveLiveRoomRunnable(UserLiveRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            ApiRequests.addSeeHistory(activity.userInfo.getUserid(), "1").execute();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
