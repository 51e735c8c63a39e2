/*
 * Fetches the balance shown on MyXiuDouActivity. Unlike the JsonCallback-based handlers, it
 * extends Callback directly and parses the response body with Gson into MyXiuDouBeanResult without
 * any status check. Non-null results go to showBalance, and errors show only the network toast.
 */
package com.pelletia.jiuwei.ui.activity;

import com.google.gson.Gson;
import com.pelletia.core.http.okhttp.callback.Callback;
import com.pelletia.jiuwei.bean.MyXiuDouBeanResult;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

class LoadXiuDouCallback extends Callback {
    final MyXiuDouActivity activity;

    LoadXiuDouCallback(MyXiuDouActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object result, int id) {
        handleResult((MyXiuDouBeanResult) result, id);
    }

    @Override
    public Object parseNetworkResponse(Response response, int id) throws IOException {
        return parseResponseBody(response, id);
    }

    public MyXiuDouBeanResult parseResponseBody(Response response, int id) throws IOException {
        // The body is read as a string here, and an OkHttp response body can be consumed only
        // once.
        return new Gson().fromJson(response.body().string(), MyXiuDouBeanResult.class);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        this.activity.showNetworkError();
    }

    public void handleResult(MyXiuDouBeanResult result, int id) {
        if (result != null) {
            this.activity.showBalance(result);
        }
    }
}
