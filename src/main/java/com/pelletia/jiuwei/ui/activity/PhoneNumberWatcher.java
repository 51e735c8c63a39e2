/*
 * Text watcher on RegisterActivity's phone field that stores the trimmed number in activity.phone.
 * It also derives codeSent from the field's length; SendCodeClickListener and
 * RegisterSubmitClickListener check codeSent before acting.
 */
package com.pelletia.jiuwei.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

class PhoneNumberWatcher implements TextWatcher {
    final RegisterActivity activity;

    PhoneNumberWatcher(RegisterActivity activityRef) {
        this.activity = activityRef;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        activity.phone = editable.toString().trim();

        // Clearing the phone also clears the code and password fields.
        if (editable.length() == 0) {
            activity.codeEdit.setText("");
            activity.passwordEdit.setText("");
        }

        // Uses the raw, untrimmed length: 11 characters gives true, while 5 or 17 gives false.
        if (editable.length() >= 6 && editable.length() <= 16) {
            activity.codeSent = true;
        } else {
            activity.codeSent = false;
        }
    }
}
