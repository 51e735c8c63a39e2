/*
 * Adapts the MessageSender interface to the live activity's chat client by forwarding each event
 * name and its arguments.
 */
package com.pelletia.jiuwei.ui.activity;

import com.pelletia.jiuwei.widget.MessageSender;

class ChatEventDispatcher implements MessageSender {
    final BaseLiveActivity chatActivity;

    ChatEventDispatcher(BaseLiveActivity baseLiveActivity) {
        this.chatActivity = baseLiveActivity;
    }

    @Override
    public void send(String str, Object... objArr) {
        // Sends are dropped while no chat client exists.
        if (this.chatActivity.chatClient != null) {
            this.chatActivity.chatClient.send(str, objArr);
        }
    }
}
