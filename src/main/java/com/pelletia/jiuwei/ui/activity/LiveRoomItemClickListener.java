/*
 * Opens the user dialog for the tapped chat user; the position indexes chatUsers directly, so the
 * list must show chatUsers in the same order.
 */
package com.pelletia.jiuwei.ui.activity;

import android.view.View;
import android.widget.AdapterView;

// 直播间列表项点击监听器
class LiveRoomItemClickListener implements AdapterView.OnItemClickListener {
    final UserLiveRoomActivity activity;

    LiveRoomItemClickListener(UserLiveRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.showUserDialog(activity.chatUsers.get(position));
    }
}
