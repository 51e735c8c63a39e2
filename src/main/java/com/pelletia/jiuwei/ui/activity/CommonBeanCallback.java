/*
 * Handles the buy request's reply for the mall detail page by hiding the loading view and passing
 * the parsed result to handleBuyResult. A network failure shows an error instead.
 */
package com.pelletia.jiuwei.ui.activity;

import android.view.View;

import app.misc.JsonCallback;
import com.pelletia.jiuwei.bean.CommonBean;

import java.lang.reflect.Type;

import okhttp3.Call;

/**
 * 购买商品接口回调
 */
class CommonBeanCallback extends JsonCallback {

    final MallDetailActivity activity;

    CommonBeanCallback(MallDetailActivity activity, Type type) {
        super(type);
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response, int id) {
        handleCommonBean((CommonBean) response, id);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        activity.showNetworkError();
        // Both paths hide the loading view, so the page does not stay blocked after a failed
        // request.
        activity.loadingLayout.setVisibility(View.GONE);
    }

    public void handleCommonBean(CommonBean result, int id) {
        // A null result leaves the loading view as it is and skips handleBuyResult.
        if (result != null) {
            activity.loadingLayout.setVisibility(View.GONE);
            activity.handleBuyResult(result);
        }
    }

}
