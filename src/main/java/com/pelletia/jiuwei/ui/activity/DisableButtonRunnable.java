/*
 * Applies a chat ban on the main thread: it shows the ban message, disables the chat button and
 * dims it to half opacity, starts the activity's countdown with 300000 and marks the activity
 * muted.
 */
package com.pelletia.jiuwei.ui.activity;

import app.dialog.DialogHelper;

class DisableButtonRunnable implements Runnable {

    final ChatMessageCallback callback;
    final String text;

    DisableButtonRunnable(ChatMessageCallback callback, String text) {
        this.callback = callback;
        this.text = text;
    }

    @Override
    public void run() {
        DialogHelper.showMessage(this.callback.activity, this.text);
        this.callback.activity.chatButton.setEnabled(false);
        this.callback.activity.chatButton.setAlpha(0.5f);
        this.callback.activity.startCountdown(300000L);
        this.callback.activity.isMuted = true;
    }

}
