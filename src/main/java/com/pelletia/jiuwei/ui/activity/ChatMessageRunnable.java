/*
 * Shows the gift animation for a message's commodity id on the live activity's animation layout,
 * swallowing any exception so a failure there cannot crash the main thread.
 */
package com.pelletia.jiuwei.ui.activity;

import com.pelletia.jiuwei.bean.ChatMessage;

class ChatMessageRunnable implements Runnable {

    final ChatMessage message;
    final ChatMessageCallback callback;

    ChatMessageRunnable(ChatMessageCallback callback, ChatMessage message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        try {
            this.callback.activity.animationLayout.showGift(this.message.getCommodityid());
        } catch (Exception e) {
        }
    }

}
