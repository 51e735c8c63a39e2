/*
 * Deletes all stored free-gift records, then synchronously sends a see-history entry with state
 * "0" for the room's user.
 */
package com.pelletia.jiuwei.ui.activity;

import app.api.ApiRequests;

import com.pelletia.jiuwei.db.DaoManager;

// 清空免费礼物数据并提交观看记录（状态0）的任务
class ClearHistoryRunnable implements Runnable {
    final UserLiveRoomActivity activity;

    ClearHistoryRunnable(UserLiveRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // One catch covers both steps, so a failed delete also skips the request.
        try {
            DaoManager.getInstance().getFreeGiftDao().deleteAll();
            ApiRequests.addSeeHistory(activity.userInfo.getUserid(), "0").execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
