/*
 * Keeps PasswordActivity.phone equal to the trimmed field text and updates phoneValid and the
 * phone layout's background color on every change.
 */
package com.pelletia.jiuwei.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.pelletia.jiuwei.R;

class PasswordPhoneWatcher implements TextWatcher {

    final PasswordActivity passwordActivity;

    PasswordPhoneWatcher(PasswordActivity activity) {
        passwordActivity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        passwordActivity.phone = s.toString().trim();
        // Emptying the phone field also empties the code and password fields.
        if (s.length() == 0) {
            passwordActivity.codeInput.setText("");
            passwordActivity.passwordInput.setText("");
        }
        // Valid range is 6 to 16 characters inclusive. The length is measured on the trimmed
        // text that phone stores.
        if (passwordActivity.phone.length() < 6 || passwordActivity.phone.length() > 16) {
            passwordActivity.phoneLayout.setBackgroundColor(passwordActivity.getResources().getColor(R.color.edit_text_error));
            passwordActivity.phoneValid = false;
        } else {
            passwordActivity.phoneLayout.setBackgroundColor(passwordActivity.getResources().getColor(R.color.edit_text_normal));
            passwordActivity.phoneValid = true;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
