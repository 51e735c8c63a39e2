/*
 * Back button handler for the live room that finishes the activity on click, with no other cleanup
 * in this class.
 */
package com.pelletia.jiuwei.ui.activity;

import android.view.View;

// 直播间返回点击监听器
class LiveRoomBackClickListener implements View.OnClickListener {
    final UserLiveRoomActivity activity;

    LiveRoomBackClickListener(UserLiveRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
