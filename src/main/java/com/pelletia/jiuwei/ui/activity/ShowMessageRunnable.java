/*
 * Runs a seat-change message on the activity. It tells the current user when a different user has
 * handed them the seat, then updates the sofa entry in the guard popup using the sender's cached
 * profile.
 */
package com.pelletia.jiuwei.ui.activity;

import android.text.TextUtils;

import com.pelletia.jiuwei.R;
import com.pelletia.jiuwei.application.UserPrefs;
import com.pelletia.jiuwei.bean.ChatMessage;
import com.pelletia.jiuwei.bean.ChatUser;

import app.dialog.DialogHelper;

class ShowMessageRunnable implements Runnable {
    final ChatMessage message;

    final BaseLiveActivity chatActivity;

    ShowMessageRunnable(BaseLiveActivity baseLiveActivity, ChatMessage chatMessage) {
        this.chatActivity = baseLiveActivity;
        this.message = chatMessage;
    }

    @Override
    public void run() {
        // Notify the current user when someone else hands them the seat
        if (!TextUtils.equals(this.message.getUserid(), this.message.getCurseatuserid()) && this.message.getCurseatuserid().equals(UserPrefs.userId.get())) {
            // A trailing space is added to the nickname before it is placed into the
            // room_toast_speak string.
            String string = this.chatActivity.getString(R.string.room_toast_speak, new Object[]{this.message.getNickname() + " "});
            DialogHelper.showMessage(this.chatActivity, string);
        }
        // Stays null when the sender is not cached, and toSofaUserInfo receives null.
        ChatUser userInfo = null;
        if (this.chatActivity.chatUserMap.containsKey(this.message.getUserid())) {
            userInfo = this.chatActivity.chatUserMap.get(this.message.getUserid());
        }
        // Nothing is updated while the popup does not exist.
        if (this.chatActivity.sofaGuardPopup != null) {
            this.chatActivity.sofaGuardPopup.updateSofaUser(this.message.toSofaUserInfo(userInfo, this.chatActivity.goodNumber));
        }
    }
}
