/*
 * Removes a user from the live activity's chat list when a socket event reports retcode "000000",
 * taking the user id from ct of the first msg entry; empty events are ignored and parse failures
 * printed.
 */
package com.pelletia.jiuwei.ui.activity;

import org.json.JSONArray;
import org.json.JSONObject;

import app.socket.SocketEventListener;

class ResultCheckCallback implements SocketEventListener {

    final BaseLiveActivity activity;

    ResultCheckCallback(BaseLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(Object... args) {
        try {
            if (args.length != 0) {
                JSONObject jsonObject = new JSONObject(args[0].toString());
                JSONArray array = jsonObject.optJSONArray("msg");
                JSONObject msgObject = array.optJSONObject(0);
                JSONObject msgContentObject = msgObject.optJSONObject("ct");
                // getString throws when retcode is missing, and that case ends in the catch below
                // like any other parse failure.
                String retCode = jsonObject.getString("retcode");
                if (retCode.equals("000000")) {
                    this.activity.removeChatUser(msgContentObject.optString("userid"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
