/*
 * Loads a page of balance records. parseRecords builds a RechangeRecodBeanResult, filled in full
 * on status 200 or holding status and message otherwise, and non-null results go to the activity's
 * handleRecords. On failure it shows the network toast and the empty layout, hides loading, stops
 * both list indicators and rolls back a load-more page.
 */
package com.pelletia.jiuwei.ui.activity;

import android.view.View;

import com.google.gson.Gson;
import com.pelletia.jiuwei.bean.RechangeRecodBeanResult;

import java.lang.reflect.Type;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import app.misc.JsonCallback;

class LoadRecordsCallback extends JsonCallback {
    final MyBalanceHistoryActivity activity;

    LoadRecordsCallback(MyBalanceHistoryActivity activity, Type type) {
        super(type);
        this.activity = activity;
    }

    @Override
    public Object parseResult(String response) {
        return parseRecords(response);
    }

    @Override
    public void onResponse(Object result, int id) {
        handleRecords((RechangeRecodBeanResult) result, id);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        this.activity.showNetworkError();
        this.activity.emptyLayout.setVisibility(View.VISIBLE);
        this.activity.loadingLayout.setVisibility(View.GONE);
        this.activity.recordList.stopRefresh();
        this.activity.recordList.stopLoadMore();
        // RecordsRefreshListener sets isRefresh to false before a load-more, so a failed request
        // for page 3 drops pageIndex to 2 and the next load-more retries page 3.
        if (!this.activity.isRefresh && this.activity.pageIndex > 0) {
            this.activity.pageIndex--;
        }
    }

    public void handleRecords(RechangeRecodBeanResult succeedResponse, int id) {
        if (succeedResponse != null) {
            this.activity.handleRecords(succeedResponse);
        }
    }

    public RechangeRecodBeanResult parseRecords(String response) {
        try {
            Gson gson = new Gson();
            RechangeRecodBeanResult result = null;
            JSONObject jsonObject = new JSONObject(response);
            int status = jsonObject.optInt("status");
            if (status == 200) {
                result = gson.fromJson(response, RechangeRecodBeanResult.class);
            } else {
                // Status is read with getInt here, so a reply with no status (where optInt gave 0)
                // throws JSONException and the method returns null.
                result = new RechangeRecodBeanResult(jsonObject.getInt("status"), jsonObject.optString("message"));
            }
            return result;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
