/*
 * Passes a user picked in a dialog to the live activity, which shows that user's card.
 */
package com.pelletia.jiuwei.ui.activity;

import com.pelletia.jiuwei.bean.ChatUser;

import app.dialog.UserCallback;

class UserSelectListener implements UserCallback {
    final BaseLiveActivity chatActivity;

    UserSelectListener(BaseLiveActivity baseLiveActivity) {
        this.chatActivity = baseLiveActivity;
    }

    @Override
    public void onUserSelected(ChatUser chatUser) {
        this.chatActivity.showUserCard(chatUser);
    }
}
