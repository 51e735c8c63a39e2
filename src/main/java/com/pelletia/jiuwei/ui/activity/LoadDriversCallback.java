/*
 * Loads a page of drivers. parseResult turns the raw reply into a MyDriversBeanResult, which is
 * also cached on the activity's lastResult, and onResponse passes any non-null result to the
 * activity's handleDrivers. A failed request shows the network toast and hides the loading layout.
 */
package com.pelletia.jiuwei.ui.activity;

import android.view.View;

import com.google.gson.Gson;
import com.pelletia.jiuwei.bean.MyDriversBeanResult;

import java.lang.reflect.Type;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import app.misc.JsonCallback;

class LoadDriversCallback extends JsonCallback {
    final MyDrivesActivity activity;

    LoadDriversCallback(MyDrivesActivity activity, Type type) {
        super(type);
        this.activity = activity;
    }

    @Override
    public Object parseResult(String response) {
        return parseDrivers(response);
    }

    @Override
    public void onResponse(Object result, int id) {
        handleDrivers((MyDriversBeanResult) result, id);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        this.activity.showNetworkError();
        this.activity.loadingLayout.setVisibility(View.GONE);
    }

    public MyDriversBeanResult parseDrivers(String response) {
        try {
            Gson gson = new Gson();
            JSONObject jsonObject = new JSONObject(response);
            // A missing status reads as 0 and takes the error branch, which keeps only status and
            // message.
            if (jsonObject.optInt("status") == 200) {
                this.activity.lastResult = gson.fromJson(response, MyDriversBeanResult.class);
            } else {
                this.activity.lastResult = new MyDriversBeanResult(jsonObject.optInt("status"), jsonObject.optString("message"));
            }
            return this.activity.lastResult;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public void handleDrivers(MyDriversBeanResult success, int id) {
        if (success != null) {
            this.activity.handleDrivers(success);
        }
    }
}
