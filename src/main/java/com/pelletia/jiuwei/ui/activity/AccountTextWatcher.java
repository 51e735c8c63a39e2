package com.pelletia.jiuwei.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 登录页用户名输入处理
 */
class AccountTextWatcher implements TextWatcher {

    final LoginActivity activity;

    AccountTextWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        //no op
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        //no op
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The stored account is trimmed, so typing "  abc " leaves account as "abc" while the
        // field still shows the spaces.
        activity.account = s.toString().trim();
        if (s.length() == 0) {
            s.clear();
        }
    }

}
