/*
 * Socket listener for the room user list. It hides loading and parses the userlist JSON under the
 * first msg entry's ct object into ChatUser objects. Users not yet known are added, then the list
 * is refreshed once. A retcode other than "1" toasts retmsg instead.
 */
package com.pelletia.jiuwei.ui.activity;

import android.annotation.SuppressLint;

import com.google.gson.Gson;
import com.pelletia.jiuwei.bean.ChatUser;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.socket.SocketEventListener;
import app.common.ToastUtil;

class UserListCallback implements SocketEventListener {
    final BaseLiveActivity chatActivity;

    UserListCallback(BaseLiveActivity baseLiveActivity) {
        this.chatActivity = baseLiveActivity;
    }

    @SuppressLint("NewApi")
	@Override
    public void onEvent(Object... obj) {
        chatActivity.hideLoading();
        try {
            // obj[0] must hold the JSON payload. Any parse error or missing field lands in the
            // catch blocks and is only printed.
            JSONObject jSONObject = new JSONObject(obj[0].toString());
            if (jSONObject.optString("retcode").equals("1")) {
                JSONObject optJSONObject = jSONObject.optJSONArray("msg").optJSONObject(0);
                List<ChatUser> list = (List) new Gson().fromJson(optJSONObject.optJSONObject("ct").optString("userlist"), new ChatUserListTypeToken(this).getType());
                for (ChatUser chatUser : list) {
                    // Skips users already in chatUserMap and the viewer themself, so repeated list
                    // events do not add duplicates.
                    if (!(chatActivity.chatUserMap.containsKey(chatUser.getUserid()) || chatUser.getUserid().equals(chatActivity.userInfo.getUserid()))) {
                        chatActivity.addChatUser(chatUser);
                    }
                }
                // The list is refreshed once after all additions rather than once per user.
                chatActivity.refreshUserList();
                return;
            }
            ToastUtil.show(jSONObject.optString("retmsg"));
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
