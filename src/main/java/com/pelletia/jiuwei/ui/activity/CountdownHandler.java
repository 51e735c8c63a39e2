/*
 * Main-thread handler that starts the periscope animation when it receives message code 1, the
 * code TickTask posts.
 */
package com.pelletia.jiuwei.ui.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

@SuppressLint("HandlerLeak")
class CountdownHandler extends Handler {
    final BaseLiveActivity chatActivity;

    CountdownHandler(BaseLiveActivity baseLiveActivity) {
        this.chatActivity = baseLiveActivity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        // Other codes are ignored, and so is code 1 once the periscope layout is null.
        if (message.what == 1 && this.chatActivity.periscopeLayout != null) {
            this.chatActivity.periscopeLayout.startAnimation();
        }
    }
}
