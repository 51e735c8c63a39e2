/*
 * Parses the follow or unfollow response as raw JSON: on status 200 it stores the new fan count on
 * the emcee info, updates the user-list dialog if present, and adjusts the friend count, follow
 * button and room tag; any other status shows the message.
 */
package com.pelletia.jiuwei.ui.activity;

import android.view.View;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

import app.data.TelrorioTagManager;
import app.data.UserManager;
import app.misc.JsonCallback;
import app.common.ToastUtil;

// 粉丝数量回调
class FansCountCallback extends JsonCallback {
    final UserLiveRoomActivity activity;
    /**
     * True for a follow and false for an unfollow; it sets the direction of every local change on
     * success.
     */
    final boolean following;
    final String roomId;

    FansCountCallback(UserLiveRoomActivity activity, Type type, boolean following, String roomId) {
        super(type);
        this.activity = activity;
        this.following = following;
        this.roomId = roomId;
    }

    @Override
    public void onResponse(Object response, int id) {
        handleFansCount((String) response, id);
    }

    // 处理粉丝数量
    public void handleFansCount(String response, int id) {
        try {
            JSONObject json = new JSONObject(response);
            if (json.optInt("status") != 200) {
                ToastUtil.show(json.optString("message"));
            } else {
                int fansCount = json.optInt("fanscount");
                // optInt yields 0 when "fanscount" is missing, so a 200 without it stores "0".
                activity.roomInfo.getTelrorioUserInfo().getEmceeinfo().setFansCount(fansCount + "");
                if (activity.userListDialog != null) {
                    activity.userListDialog.setCount(fansCount);
                }
                if (following) {
                    UserManager.getInstance().addFriendCount(1);
                    activity.followButton.setVisibility(View.GONE);
                    TelrorioTagManager.getInstance().addTag(roomId);
                } else {
                    UserManager.getInstance().addFriendCount(-1);
                    activity.followButton.setVisibility(View.VISIBLE);
                    TelrorioTagManager.getInstance().removeTag(roomId);
                }
            }
        } catch (JSONException e) {
            // Malformed JSON is only logged, and all local state stays unchanged.
            e.printStackTrace();
        }
    }
}
