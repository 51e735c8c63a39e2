/*
 * Routes a click on a user link in the chat: an empty id is ignored, the activity's own user id
 * opens the user list, and any other id opens that user.
 */
package com.pelletia.jiuwei.ui.activity;

import android.text.TextUtils;

import app.adapter.LinkClickListener;

public class ChatAdapterListener implements LinkClickListener {

    final BaseLiveActivity activity;

    public ChatAdapterListener(BaseLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLinkClick(String id) {
        // 点击用户链接
        if (!TextUtils.isEmpty(id)) {
            if (this.activity.userInfo.getUserid().equals(id)) {
                this.activity.showUserList();
            } else {
                this.activity.showUserById(id);
            }
        }
    }

}
