/*
 * Countdown to the next free gift: each tick passes the elapsed whole seconds to the gift popup if
 * it exists, and the finish sends message 100 to the room handler.
 */
package com.pelletia.jiuwei.ui.activity;

import android.os.CountDownTimer;

// 直播间倒计时器
class LiveRoomCountDownTimer extends CountDownTimer {
    final UserLiveRoomActivity activity;

    LiveRoomCountDownTimer(UserLiveRoomActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (activity.giftPopup != null) {
            // Integer division truncates, so 14500 ms elapsed shows 14.
            activity.giftPopup.setCountdown((int) ((UserLiveRoomActivity.COUNTDOWN_MILLIS - millisUntilFinished) / 1000));
        }
    }

    @Override
    public void onFinish() {
        activity.handler.sendEmptyMessage(100);
    }
}
