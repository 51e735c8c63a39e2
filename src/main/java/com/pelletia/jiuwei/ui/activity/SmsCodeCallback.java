/*
 * Handles the server's answer that precedes sending an SMS verification code during registration.
 * Only status 400004 proceeds: any other status shows the message as a toast and stops, and a null
 * result does nothing. Proceeding restarts the resend countdown on sendCodeButton and focuses the
 * code field. Country code 84 then calls submitPhone, while other countries request the code
 * through SMSSDK. For country code 84, a phone that fails the leading-zero check gets a toast and
 * no countdown.
 */
package com.pelletia.jiuwei.ui.activity;

import app.misc.JsonCallback;
import app.misc.SmsCountDownTimer;
import app.util.CommonUtils;

import com.pelletia.jiuwei.application.AppPrefs;
import com.pelletia.jiuwei.bean.UserInfoResult;

import java.lang.reflect.Type;

import okhttp3.Call;

class SmsCodeCallback extends JsonCallback {
    final RegisterActivity activity;

    SmsCodeCallback(RegisterActivity activityRef, Type type) {
        super(type);
        this.activity = activityRef;
    }

    @Override
    public void onResponse(Object response, int id) {
        handleSmsResult((UserInfoResult) response, id);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        activity.showNetworkError();
    }

    public void handleSmsResult(UserInfoResult userInfoResult, int id) {
        if (userInfoResult == null) {
            return;
        }

        if (userInfoResult.getStatus() != 400004) {
            activity.showToast("" + userInfoResult.getMessage());
            return;
        }

        if ("84".equals(activity.countryCode)) {
            if (CommonUtils.startsWithZero(activity.phone)) {
                // Any earlier countdown is cancelled and its button made clickable again, so two
                // timers never drive the same button.
                if (activity.timer != null) {
                    activity.timer.cancel();
                    activity.sendCodeButton.setClickable(true);
                }
                // A 59000 ms countdown that ticks every 1000 ms, about 59 ticks. The button is
                // made unclickable right after the countdown starts.
                activity.timer = new SmsCountDownTimer(59000L, 1000L,
                        activity.getApplicationContext(), activity.sendCodeButton, activity.sendCodeButton,
                        1, AppPrefs.lanType.get());
                activity.timer.start();
                activity.sendCodeButton.setClickable(false);
                activity.codeEdit.requestFocus();
                activity.submitPhone();
            } else {
                activity.showToast(activity.getString(2131100014));
            }
        } else {
            if (activity.timer != null) {
                activity.timer.cancel();
                activity.sendCodeButton.setClickable(true);
            }
            activity.timer = new SmsCountDownTimer(59000L, 1000L,
                    activity.getApplicationContext(), activity.sendCodeButton, activity.sendCodeButton,
                    1, AppPrefs.lanType.get());
            activity.timer.start();
            activity.sendCodeButton.setClickable(false);
            activity.codeEdit.requestFocus();
            cn.smssdk.SMSSDK.getVerificationCode(activity.countryCode, activity.phone);
        }
    }
}
