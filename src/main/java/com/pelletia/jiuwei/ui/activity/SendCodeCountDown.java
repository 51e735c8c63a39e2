/*
 * Countdown that ends a chat mute. Each tick is only logged. When it finishes, the chat button is
 * re-enabled and made fully opaque, and isMuted is cleared.
 */
package com.pelletia.jiuwei.ui.activity;

import android.os.CountDownTimer;

import app.common.LogUtil;

class SendCodeCountDown extends CountDownTimer {
    final BaseLiveActivity chatActivity;

    SendCodeCountDown(BaseLiveActivity baseChatActivity, long j, long j2) {
        // j is the total duration and j2 the tick interval, both in milliseconds, as
        // CountDownTimer takes them.
        super(j, j2);
        this.chatActivity = baseChatActivity;
    }

    public void onTick(long j) {
        LogUtil.log(this.chatActivity.TAG, "millisUntilFinished:" + j);
    }

    public void onFinish() {
        this.chatActivity.chatButton.setEnabled(true);
        this.chatActivity.chatButton.setAlpha(1.0f);
        this.chatActivity.isMuted = false;
    }
}
