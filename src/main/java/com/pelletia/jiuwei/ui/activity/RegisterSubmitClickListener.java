/*
 * Submit handler for registration that validates the fields filled by RegisterActivity's watchers
 * before calling register. The checks run in a fixed order, and each failure shows its own
 * string-resource toast. First comes codeSent from the phone length, then a leading-zero check on
 * the phone for country code 84, then a non-empty code, then a password length of 6 to 16. The
 * branch for other countries repeats these checks without the leading-zero one.
 */
package com.pelletia.jiuwei.ui.activity;

import android.view.View;

import app.util.CommonUtils;

class RegisterSubmitClickListener implements View.OnClickListener {
    final RegisterActivity activity;

    RegisterSubmitClickListener(RegisterActivity activityRef) {
        this.activity = activityRef;
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored with no message until phoneValid is true, which PasswordSetCallback
        // or RegisterCallback sets.
        if (!activity.phoneValid) {
            return;
        }

        if (activity.codeSent) {
            // Numbers for country code 84 get an extra format check
            if ("84".equals(activity.countryCode)) {
                if (CommonUtils.startsWithZero(activity.phone)) {
                    if (!"".equals(activity.code)) {
                        // Valid lengths are 6 through 16. "12345" (5 characters) and any
                        // 17-character password both fail, and an empty password gets its own
                        // message.
                        if (activity.password.length() <= 5 || activity.password.length() >= 17) {
                            if ("".equals(activity.password)) {
                                activity.showToast(activity.getString(2131100015));
                            } else {
                                activity.showToast(activity.getString(2131100016));
                            }
                        } else {
                            activity.register();
                        }
                    } else {
                        activity.showToast(activity.getString(2131100017));
                    }
                } else {
                    activity.showToast(activity.getString(2131100014));
                }
            } else {
                if (!"".equals(activity.code)) {
                    if (activity.password.length() <= 5 || activity.password.length() >= 17) {
                        if ("".equals(activity.password)) {
                            activity.showToast(activity.getString(2131100015));
                        } else {
                            activity.showToast(activity.getString(2131100016));
                        }
                    } else {
                        activity.register();
                    }
                } else {
                    activity.showToast(activity.getString(2131100017));
                }
            }
        } else {
            activity.showToast(activity.getString(2131100013));
        }
    }
}
