/*
 * Handles the server's answer to a room report. When the current user's type is "2", the status is
 * 200 and a video address came back, it emits a dojuBaoLive event over the chat client. The event
 * carries the user id, the good number and the video. Every other case is dropped.
 */
package com.pelletia.jiuwei.ui.activity;

import android.text.TextUtils;

import com.pelletia.jiuwei.bean.ReportResult;

import java.lang.reflect.Type;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import app.misc.JsonCallback;

class ReportCallback extends JsonCallback {

    final BaseLiveActivity chatActivity;

    ReportCallback(BaseLiveActivity baseLiveActivity, Type genericType) {
        super(genericType);
        this.chatActivity = baseLiveActivity;
    }

    @Override
    public void onResponse(Object object, int i) {
        handleReportResult((ReportResult) object, i);
    }

    @Override
    public void onError(Call call, Exception exception, int i) {
        // Request errors are only printed, and the user sees nothing.
        exception.printStackTrace();
    }

    public void handleReportResult(ReportResult reportResult, int i) {
        if (this.chatActivity.userInfo.getUsertype().equals("2") && reportResult.getStatus() == 200 && !TextUtils.isEmpty(reportResult.getVideo())) {
            JSONObject jSONObject = new JSONObject();
            try {
                // put throws JSONException only for a null key or a non-finite number. In that
                // case the error is printed and no event is sent.
                jSONObject.put("userid", this.chatActivity.userInfo.getUserid());
                jSONObject.put("goodnum", this.chatActivity.goodNumber);
                jSONObject.put("video", reportResult.getVideo());
                this.chatActivity.chatClient.send("dojuBaoLive", jSONObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
