/*
 * Reads the notice reply with its own parser and stores the unread message count in the
 * StatusHolder singleton, where other parts of the app can read it. The reply flows from
 * parseResult to parseNoticeBean, then through onResponse to handleNotice.
 */
package com.pelletia.jiuwei.ui.activity;

import android.text.TextUtils;

import com.google.gson.Gson;
import app.data.StatusHolder;
import app.misc.JsonCallback;
import com.pelletia.jiuwei.bean.NoticeBeanResult;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取通知提醒接口回调
 */
class NoticeCallback extends JsonCallback {

    final MainActivity activity;

    NoticeCallback(MainActivity activity, Type type) {
        super(type);
        this.activity = activity;
    }

    @Override
    public Object parseResult(String response) {
        return parseNoticeBean(response);
    }

    @Override
    public void onResponse(Object response, int id) {
        handleNotice((NoticeBeanResult) response, id);
    }

    public void handleNotice(NoticeBeanResult result, int id) {
        if (result != null && result.getMessageCount() != null) {
            String count = result.getMessageCount().getUnreadCount();
            if (!TextUtils.isEmpty(count)) {
                // The count must be a decimal integer string; "5" stores 5, and a non-number
                // throws NumberFormatException. An empty or missing count leaves the stored value
                // as it was.
                StatusHolder.getInstance().setValue(Integer.valueOf(count));
            }
        }
    }

    public NoticeBeanResult parseNoticeBean(String response) {
        try {
            Gson gson = new Gson();
            JSONObject json = new JSONObject(response);
            json.optInt("status");
            if (json.has("datalist")) {
                String strDatalist = json.optString("datalist");
                // An empty array under "datalist" is deleted before Gson runs, so the field keeps
                // its default and no empty array is mapped onto it.
                if ("[]".equals(strDatalist)) {
                    json.remove("datalist");
                }
            }
            NoticeBeanResult result = gson.fromJson(json.toString(), NoticeBeanResult.class);
            return result;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

}
