/*
 * Gson type token that captures LinkedList<ChatUser>, so the user-list JSON is parsed into typed
 * ChatUser elements.
 */
package com.pelletia.jiuwei.ui.activity;

import com.google.gson.reflect.TypeToken;
import com.pelletia.jiuwei.bean.ChatUser;

import java.util.LinkedList;

class  ChatUserListTypeToken extends TypeToken<LinkedList<ChatUser>> {
    final UserListCallback callback;

    ChatUserListTypeToken(UserListCallback callback) {
        this.callback = callback;
    }
}
