/*
 * Message handler of the live room: message 100 grants one stored free gift up to 10, 1005 shows a
 * toast, and 1104 applies a new video size, hides the loading bar and schedules the cover fade.
 */
package com.pelletia.jiuwei.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.pelletia.jiuwei.application.UserPrefs;

// 直播间处理器（版本2）
class LiveRoomHandler2 extends Handler {
    final UserLiveRoomActivity activity;

    LiveRoomHandler2(UserLiveRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 100:
                // 倒计时结束，免费礼物数量加一（上限10）
                activity.freeGiftCount = UserPrefs.freeGiftCount.get();
                // The saved count is read again first, so the cap applies to the stored value;
                // e.g. 9 becomes 10 and the countdown then stops.
                if (activity.freeGiftCount < 10) {
                    activity.freeGiftCount += 1;
                    UserPrefs.freeGiftCount.set(activity.freeGiftCount);
                    if (activity.giftPopup != null) {
                        activity.giftPopup.updateCount(activity.freeGiftCount);
                    }
                }
                // The check runs again after the increment, so the timer restarts only while the
                // count is below the cap.
                if (activity.freeGiftCount < 10) {
                    activity.restartCountDown();
                }
                break;
            case 1005:
                activity.showToast(activity.getResources().getString(2131099875));
                break;
            case 1104:
                // 视频尺寸改变
                String sizeStr = msg.getData().getString("msg");
                // The size string has the form WIDTHxHEIGHT; e.g. "1280x720" gives width 1280 and
                // height 720.
                String[] parts = sizeStr.split("x");
                activity.videoWidth = Integer.valueOf(parts[0]);
                activity.videoHeight = Integer.valueOf(parts[1]);
                activity.restoreVideoSize();
                activity.loadingBar.setVisibility(View.GONE);
                activity.handler.postDelayed(new FadeOutRunnable(this), 500);
                break;
        }
    }
}
