/*
 * Runs the reset-password checks in order and calls resetPassword only when every check passes;
 * each failed check shows its own toast.
 */
package com.pelletia.jiuwei.ui.activity;

import android.view.View;

import app.util.CommonUtils;
import com.pelletia.jiuwei.R;

// 提交事件
class PasswordSubmitListener implements View.OnClickListener {

    final PasswordActivity passwordActivity;

    PasswordSubmitListener(PasswordActivity activity) {
        passwordActivity = activity;
    }

    @Override
    public void onClick(View v) {
        // Nothing happens until codeEnabled is set. Checks run in order: phone length, then for
        // "84" a leading zero, then a non-empty code, then password length.
        if (passwordActivity.codeEnabled) {
            if (passwordActivity.phoneValid) {
                if ("84".equals(passwordActivity.countryCode)) {
                    if (CommonUtils.startsWithZero(passwordActivity.phone)) {
                        // password comes from InvalidCharFilterWatcher on passwordInput,
                        // already stripped of forbidden characters.
                        if (!"".equals(passwordActivity.code)) {
                            // More than 5 characters means at least 6. For example, "abcde" shows
                            // password_invalid and an empty password shows password_empty.
                            if (passwordActivity.password.length() > 5) {
                                passwordActivity.resetPassword();
                            } else {
                                if ("".equals(passwordActivity.password)) {
                                    passwordActivity.showToast(passwordActivity.getString(R.string.password_empty));
                                } else {
                                    passwordActivity.showToast(passwordActivity.getString(R.string.password_invalid));
                                }
                            }
                        } else {
                            passwordActivity.showToast(passwordActivity.getString(R.string.set_nplogin_pas));
                        }
                    } else {
                        passwordActivity.showToast(passwordActivity.getString(R.string.code_send_error));
                    }
                } else {
                    // Every other country code skips the leading-zero check and goes straight to
                    // the code and password checks.
                    if (!"".equals(passwordActivity.code)) {
                        if (passwordActivity.password.length() > 5) {
                            passwordActivity.resetPassword();
                        } else {
                            if ("".equals(passwordActivity.password)) {
                                passwordActivity.showToast(passwordActivity.getString(R.string.password_empty));
                            } else {
                                passwordActivity.showToast(passwordActivity.getString(R.string.password_invalid));
                            }
                        }
                    } else {
                        passwordActivity.showToast(passwordActivity.getString(R.string.set_nplogin_pas));
                    }
                }
            } else {
                passwordActivity.showToast(passwordActivity.getString(R.string.phone_invalid));
            }
        }
    }
}
