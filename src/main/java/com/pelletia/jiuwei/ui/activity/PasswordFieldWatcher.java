/*
 * Keeps PasswordActivity.code equal to the trimmed field text, which PasswordSubmitListener checks
 * for emptiness.
 */
package com.pelletia.jiuwei.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

class PasswordFieldWatcher implements TextWatcher {

    final PasswordActivity passwordActivity;

    PasswordFieldWatcher(PasswordActivity activity) {
        passwordActivity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Trimming means input made only of spaces counts as an empty code.
        passwordActivity.code = s.toString().trim();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
