/*
 * Loads a page of notices and routes the reply by status. parseNotices maps the whole reply to
 * NoticeBeanResult without checking status. handleNotices then hides the loading layout and stops
 * the list indicators. On 200 it shows the notices; on 400001 it opens WelcomeLoginActivity and
 * calls MyApplication.finishAllActivities; otherwise it toasts the server message. A failed
 * request shows the network toast and hides the loading layout.
 */
package com.pelletia.jiuwei.ui.activity;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.pelletia.jiuwei.R;
import com.pelletia.jiuwei.application.MyApplication;
import com.pelletia.jiuwei.bean.NoticeBeanResult;

import java.lang.reflect.Type;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import app.misc.JsonCallback;

class LoadNoticesCallback extends JsonCallback {
    final NoticesActivity activity;

    LoadNoticesCallback(NoticesActivity activity, Type type) {
        super(type);
        this.activity = activity;
    }

    @Override
    public Object parseResult(String response) {
        return parseNotices(response);
    }

    @Override
    public void onResponse(Object result, int id) {
        handleNotices((NoticeBeanResult) result, id);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        this.activity.showNetworkError();
        this.activity.loadingLayout.setVisibility(View.GONE);
    }

    public void handleNotices(NoticeBeanResult info, int id) {
        // Hidden before the null check, so even an unparseable reply clears the loading layout,
        // though the list indicators then keep running.
        this.activity.loadingLayout.setVisibility(View.GONE);
        if (info != null) {
            this.activity.listView.stopRefresh();
            this.activity.listView.stopLoadMore();
            if (info.getStatus() == 200) {
                this.activity.showNotices(info);
            } else if (info.getStatus() == 400001) {
                this.activity.startActivity(new Intent(this.activity.getApplicationContext(), WelcomeLoginActivity.class));
                MyApplication.getInstance().finishAllActivities();
            } else {
                // Falls back to the txt_no_data string when the server sends no message.
                this.activity.showToast(info.getMessage() != null ? info.getMessage() : this.activity.getString(R.string.txt_no_data));
            }
        }
    }

    public NoticeBeanResult parseNotices(String response) {
        try {
            Gson gson = new Gson();
            JSONObject jsonObject = new JSONObject(response);
            jsonObject.optInt("status");
            // an empty "datalist" arrives as "[]" and is dropped before parsing
            if (jsonObject.has("datalist") && "[]".equals(jsonObject.optString("datalist"))) {
                jsonObject.remove("datalist");
            }
            // Parses the edited object's text rather than the raw response, so the removal above
            // takes effect.
            return gson.fromJson(jsonObject.toString(), NoticeBeanResult.class);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
