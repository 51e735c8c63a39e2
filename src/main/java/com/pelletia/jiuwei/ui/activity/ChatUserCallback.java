/*
 * Handles a socket event announcing a chat user. On retcode "1" it builds a ChatUser from the ct
 * object of the first msg entry, shows it as a message, and adds the user to the activity's list,
 * refreshing and notifying it, unless it is the own user or already known. Other retcodes show
 * retmsg as a toast; parse errors are printed and the event dropped.
 */
package com.pelletia.jiuwei.ui.activity;

import com.google.gson.Gson;
import com.pelletia.jiuwei.bean.ChatUser;
import com.pelletia.jiuwei.bean.SendMessageObject;

import org.json.JSONArray;
import org.json.JSONObject;

import app.common.ToastUtil;
import app.socket.SocketEventListener;

class ChatUserCallback implements SocketEventListener {

    final BaseLiveActivity activity;

    ChatUserCallback(BaseLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(Object... args) {
        try {
            if (args == null || args.length == 0) {
                return;
            }
            // Loading is hidden before parsing, so it goes away even when the payload then fails
            // to parse.
            this.activity.hideLoading();
            JSONObject jsonObject = new JSONObject(args[0].toString());
            JSONArray array = jsonObject.optJSONArray("msg");
            JSONObject msgObject = array.optJSONObject(0);
            JSONObject msgContentObject = msgObject.optJSONObject("ct");
            String retCode = jsonObject.optString("retcode");
            if (retCode.equals("1")) {
                Gson gson = new Gson();
                ChatUser chatUser = gson.fromJson(msgContentObject.toString(), ChatUser.class);
                SendMessageObject sendMessageObject = SendMessageObject.fromJson(msgObject);
                sendMessageObject.setUser(chatUser);
                this.activity.showSendMessage(sendMessageObject);
                // The chatUserMap check keeps a user id from being added twice, and the own user
                // is never added.
                if (!chatUser.getUserid().equals(this.activity.userInfo.getUserid()) && !this.activity.chatUserMap
                        .containsKey(chatUser.getUserid())) {
                    this.activity.addChatUser(chatUser);
                    this.activity.refreshUserList();
                    this.activity.notifyUserListChanged();
                }
            } else {
                String message = jsonObject.optString("retmsg");
                ToastUtil.show(message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
