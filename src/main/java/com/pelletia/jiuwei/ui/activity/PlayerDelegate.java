/*
 * Turns player callbacks into messages on the live room's handler, so the room reacts on that
 * handler's thread whatever thread the player calls from.
 */
package com.pelletia.jiuwei.ui.activity;

import android.os.Bundle;
import android.os.Message;

import cn.nodemedia.LivePlayer;

// 播放器事件转交给直播间的处理器：what 为事件码，数据 "msg" 为事件内容
class PlayerDelegate implements LivePlayer.LivePlayerDelegate {
    final UserLiveRoomActivity activity;

    PlayerDelegate(UserLiveRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEventCallback(int event, String msg) {
        // obtainMessage takes a pooled message already targeted at this handler, so sendMessage
        // needs no target.
        Message message = activity.handler.obtainMessage(event);
        Bundle data = new Bundle();
        data.putString("msg", msg);
        message.setData(data);
        activity.handler.sendMessage(message);
    }
}
