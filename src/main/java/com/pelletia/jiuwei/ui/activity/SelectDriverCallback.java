/*
 * Handles a drivers reply on the selection path of MyDrivesActivity. parseDrivers maps the whole
 * reply to MyDriversBeanResult with Gson, caches it in the activity's lastResult, and passes
 * non-null results to handleSelection. Failures show the network toast and hide the loading
 * layout.
 */
package com.pelletia.jiuwei.ui.activity;

import android.view.View;

import com.google.gson.Gson;
import com.pelletia.jiuwei.bean.MyDriversBeanResult;

import java.lang.reflect.Type;

import okhttp3.Call;

import app.misc.JsonCallback;

class SelectDriverCallback extends JsonCallback {
    final MyDrivesActivity activity;

    SelectDriverCallback(MyDrivesActivity activity, Type type) {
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

    public void handleDrivers(MyDriversBeanResult info, int id) {
        if (info != null) {
            this.activity.handleSelection(info);
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        this.activity.showNetworkError();
        this.activity.loadingLayout.setVisibility(View.GONE);
    }

    /**
     * Unlike LoadDriversCallback, there is no status check or JSON pre-parse here, so the shared
     * lastResult field is overwritten with whatever the reply maps to.
     */
    public MyDriversBeanResult parseDrivers(String response) {
        Gson gson = new Gson();
        this.activity.lastResult = gson.fromJson(response, MyDriversBeanResult.class);
        return this.activity.lastResult;
    }
}
