/*
 * Plays the live activity's text animation for one message string, swallowing any exception so a
 * failure there cannot crash the thread running it.
 */
package com.pelletia.jiuwei.ui.activity;

class ChatSendRunnable implements Runnable {

    final BaseLiveActivity activity;
    final String message;

    ChatSendRunnable(BaseLiveActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        try {
            this.activity.animationLayout.showAnimation(message);
        } catch (Exception e) {
        }
    }

}
