/*
 * Handles the privileges reply for the mall detail page. Parsing goes through parsePrivilegeInfo,
 * and a non-null result goes to handlePrivilegeResult.
 */
package com.pelletia.jiuwei.ui.activity;

import app.misc.JsonCallback;
import com.pelletia.jiuwei.bean.PrivilegeInfoBeanResult;

import java.lang.reflect.Type;

import okhttp3.Call;

/**
 * 获取我的权益接口回调
 */
class PrivilegeInfoCallback extends JsonCallback {

    final MallDetailActivity activity;

    PrivilegeInfoCallback(MallDetailActivity activity, Type type) {
        super(type);
        this.activity = activity;
    }

    @Override
    public Object parseResult(String response) {
        // Parsing is sent to parsePrivilegeInfo, so it can be changed there without touching the
        // JsonCallback override.
        return parsePrivilegeInfo(response);
    }

    @Override
    public void onResponse(Object response, int id) {
        handlePrivilegeInfo((PrivilegeInfoBeanResult) response, id);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // A failed request only shows a network error; no loading view is touched here.
        activity.showNetworkError();
    }

    public void handlePrivilegeInfo(PrivilegeInfoBeanResult result, int id) {
        if (result != null) {
            activity.handlePrivilegeResult(result);
        }
    }

    public PrivilegeInfoBeanResult parsePrivilegeInfo(String response) {
        // The base parser uses the Type given to the constructor, so that Type must describe
        // PrivilegeInfoBeanResult or this cast fails.
        return (PrivilegeInfoBeanResult) super.parseResult(response);
    }

}
