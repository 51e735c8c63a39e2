/*
 * Runnable that pushes a guard-user update into the live room's guard popup. The update is built
 * from a chat message and the sender's cached chat profile.
 */
package com.pelletia.jiuwei.ui.activity;

import com.pelletia.jiuwei.bean.ChatMessage;
import com.pelletia.jiuwei.bean.ChatUser;

class AddMessageRunnable implements Runnable {

    final ChatMessage message;

    final BaseLiveActivity chatActivity;

    AddMessageRunnable(BaseLiveActivity baseLiveActivity, ChatMessage chatMessage) {
        this.chatActivity = baseLiveActivity;
        this.message = chatMessage;
    }

    @Override
    public void run() {
        // Stays null when the sender is not in the activity's user map, and toGuardUserInfo then
        // receives null.
        ChatUser userInfo = null;
        if (this.chatActivity.chatUserMap.containsKey(this.message.getUserid())) {
            userInfo = this.chatActivity.chatUserMap.get(this.message.getUserid());
        }
        // Nothing is updated while the popup has not been created.
        if (this.chatActivity.sofaGuardPopup != null) {
            this.chatActivity.sofaGuardPopup.updateGuardUser(this.message.toGuardUserInfo(userInfo, this.chatActivity.goodNumber));
        }
    }
}
