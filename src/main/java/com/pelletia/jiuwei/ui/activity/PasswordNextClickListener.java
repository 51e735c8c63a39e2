/*
 * Asks for a verification code only when phoneValid, as set by PasswordPhoneWatcher, is true;
 * otherwise it shows the phone_invalid toast.
 */
package com.pelletia.jiuwei.ui.activity;

import android.view.View;

import com.pelletia.jiuwei.R;

// 下一步
class PasswordNextClickListener implements View.OnClickListener {

    final PasswordActivity passwordActivity;

    PasswordNextClickListener(PasswordActivity activity) {
        passwordActivity = activity;
    }

    @Override
    public void onClick(View v) {
        if (passwordActivity.phoneValid) {
            passwordActivity.requestCode();
        } else {
            passwordActivity.showToast(passwordActivity.getString(R.string.phone_invalid));
        }
    }
}
