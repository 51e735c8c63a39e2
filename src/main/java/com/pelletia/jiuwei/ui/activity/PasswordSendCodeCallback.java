/*
 * Handles the reply to a code request. Status 400002 restarts the send-code countdown, locks
 * getCodeView and focuses codeInput before sending the code. Any other non-null status shows the
 * server message as a toast, and network failures show the activity's network error.
 */
package com.pelletia.jiuwei.ui.activity;

import app.misc.JsonCallback;
import app.misc.SmsCountDownTimer;
import app.util.CommonUtils;
import cn.smssdk.SMSSDK;
import com.pelletia.jiuwei.R;
import com.pelletia.jiuwei.application.AppPrefs;
import com.pelletia.jiuwei.bean.UserInfoResult;

import java.lang.reflect.Type;

import okhttp3.Call;

/**
 * 获取短信验证回调
 */
class PasswordSendCodeCallback extends JsonCallback {

    final PasswordActivity passwordActivity;

    PasswordSendCodeCallback(PasswordActivity activity, Type entityClass) {
        super(entityClass);
        passwordActivity = activity;
    }

    @Override
    public void onResponse(Object response, int id) {
        UserInfoResult object = (UserInfoResult) response;
        handleResult(object, id);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        passwordActivity.showNetworkError();
    }

    public void handleResult(UserInfoResult result, int id) {
        if (result != null) {
            if (result.getStatus() == 400002) {
                if ("84".equals(passwordActivity.countryCode)) {
                    if (CommonUtils.startsWithZero(passwordActivity.phone)) {
                        // The previous countdown is cancelled and the view made clickable again
                        // before being replaced, so two timers never drive getCodeView at once.
                        if (passwordActivity.countdownTask != null) {
                            passwordActivity.countdownTask.cancel();
                            passwordActivity.getCodeView.setClickable(true);
                        }
                        //验证码倒计时
                        passwordActivity.countdownTask = new SmsCountDownTimer(
                                59000, 1000, passwordActivity.getApplicationContext(), passwordActivity.getCodeView,
                                passwordActivity.getCodeView, 1, AppPrefs.lanType.get());
                        // The 59000 ms countdown ticks once every 1000 ms on getCodeView, and
                        // getCodeView stays unclickable while it runs.
                        passwordActivity.countdownTask.start();
                        passwordActivity.getCodeView.setClickable(false);
                        passwordActivity.codeInput.requestFocus();
                        // This branch verifies through verifyCode, while the other branch calls
                        // SMSSDK.getVerificationCode with the country code and phone.
                        passwordActivity.verifyCode();
                    } else {
                        // Country code "84" with a phone number that does not start with zero gets
                        // no countdown and shows code_send_error.
                        passwordActivity.showToast(passwordActivity.getString(R.string.code_send_error));
                    }
                } else {
                    if (passwordActivity.countdownTask != null) {
                        passwordActivity.countdownTask.cancel();
                        passwordActivity.getCodeView.setClickable(true);
                    }
                    //验证码倒计时
                    passwordActivity.countdownTask = new SmsCountDownTimer(
                            59000, 1000, passwordActivity.getApplicationContext(), passwordActivity.getCodeView,
                            passwordActivity.getCodeView, 1, AppPrefs.lanType.get());
                    passwordActivity.countdownTask.start();
                    passwordActivity.getCodeView.setClickable(false);
                    passwordActivity.codeInput.requestFocus();
                    SMSSDK.getVerificationCode(passwordActivity.countryCode, passwordActivity.phone);
                }
            } else {
                passwordActivity.showToast("" + result.getMessage());
            }
        }
    }
}
