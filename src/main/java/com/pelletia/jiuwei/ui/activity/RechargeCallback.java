/*
 * Handles the recharge details response for ChargeActivity. A network error shows the error,
 * brings back the recharge form and next controls and hides loading. A null result shows the
 * error; status 400001 starts WelcomeLoginActivity and finishes all activities; any other non-200
 * status toasts the server message; status 200 goes to onDetailsLoaded.
 */
package com.pelletia.jiuwei.ui.activity;

import android.content.Intent;
import android.view.View;

import com.pelletia.jiuwei.application.MyApplication;
import com.pelletia.jiuwei.bean.RechargeBeanResult;

import java.lang.reflect.Type;

import app.common.ToastUtil;
import app.misc.JsonCallback;
import okhttp3.Call;

class RechargeCallback extends JsonCallback {

    final ChargeActivity activity;

    RechargeCallback(ChargeActivity activity, Type type) {
        super(type);
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response, int id) {
        RechargeBeanResult result = (RechargeBeanResult) response;
        this.handleResult(result, id);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // The form is restored together with the error so the screen is not left on the loading
        // view.
        this.activity.showNetworkError();
        this.activity.rechargeLayout.setVisibility(View.VISIBLE);
        this.activity.nextText.setVisibility(View.VISIBLE);
        this.activity.nextButton.setVisibility(View.VISIBLE);
        this.activity.loadingLayout.setVisibility(View.GONE);
    }

    public void handleResult(RechargeBeanResult result, int id) {
        if (result == null) {
            this.activity.showNetworkError();
            return;
        } else if (result.getStatus() != 200) {
            if (result.getStatus() == 400001) {
                Intent intent = new Intent(this.activity.getApplicationContext(), WelcomeLoginActivity.class);
                this.activity.startActivity(intent);
                MyApplication.getInstance().finishAllActivities();
            } else {
                ToastUtil.show(result.getMessage());
            }
            return;
        }
        this.activity.onDetailsLoaded(result);
    }
}
