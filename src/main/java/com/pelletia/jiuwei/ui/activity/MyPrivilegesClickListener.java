/*
 * Opens the privileges page from the personal page after two checks on the stored user info, and
 * shows a hint dialog when a check fails.
 */
package com.pelletia.jiuwei.ui.activity;

import android.content.Intent;
import android.view.View;

import app.data.UserManager;

/**
 * 处理我的权益点击事件
 */
class MyPrivilegesClickListener implements View.OnClickListener {

    final MeActivity activity;

    MyPrivilegesClickListener(MeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // An empty user id means no user is logged in, so hint dialog 2 is shown instead.
        if ("".equals(UserManager.getInstance().getUserInfo().getUserid())) {
            activity.showHintDialog(2);
        } else {
            String ownerId = UserManager.getInstance().getUserInfo().getVipid();
            // A vip id that is empty, "0" or the literal text "null" counts as none and shows hint
            // dialog 3; any other value is passed on as "ownerid".
            if ("".equals(ownerId) || "0".equals(ownerId) || "null".equals(ownerId)) {
                activity.showHintDialog(3);
            } else {
                Intent intent = new Intent(activity, MyPrivilegesActivity.class);
                intent.putExtra("ownerid", ownerId);
                activity.startActivity(intent);
            }
        }
    }

}
