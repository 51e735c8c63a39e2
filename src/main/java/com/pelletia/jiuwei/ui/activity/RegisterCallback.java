/*
 * Completes registration for RegisterActivity from a UserInfoResult. A non-200 status is passed to
 * showResult. Status 200 sets phoneValid, hides the loading layout, asks MyApplication to finish
 * LoginActivity and starts MainActivity. A null result does nothing, and a transport error shows
 * the timeout error.
 */
package com.pelletia.jiuwei.ui.activity;

import android.content.Intent;
import android.view.View;

import app.misc.UserInfoCallback;

import com.pelletia.jiuwei.application.MyApplication;
import com.pelletia.jiuwei.bean.UserInfoResult;

import okhttp3.Call;

class RegisterCallback extends UserInfoCallback {
    final RegisterActivity activity;

    RegisterCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response, int id) {
        handleRegisterResult((UserInfoResult) response, id);
    }

    public void handleRegisterResult(UserInfoResult userInfoResult, int id) {
        if (userInfoResult != null) {
            if (userInfoResult.getStatus() != 200) {
                activity.showResult(userInfoResult);
            } else {
                activity.phoneValid = true;
                activity.loadingLayout.setVisibility(View.GONE);
                MyApplication.getInstance().finishActivityByClass(LoginActivity.class);
                activity.startActivity(new Intent(activity, MainActivity.class));
                // The register screen finishes right after starting MainActivity, so going back
                // from the main screen does not return here.
                activity.finish();
            }
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        activity.showTimeoutError();
    }
}
