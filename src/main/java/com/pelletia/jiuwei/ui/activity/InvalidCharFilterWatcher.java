/*
 * A text watcher on passwordInput: each change records the old text, filters the new text and
 * moves the cursor to the end, and the filtered text is written to the password field of the
 * activity.
 */
package com.pelletia.jiuwei.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Strips / \ : * ? < > | " plus newline and tab from passwordInput, and keeps the result in
 * password.
 */
class InvalidCharFilterWatcher implements TextWatcher {

    final PasswordActivity passwordActivity;
    String lastText;
    String forbiddenChars;

    InvalidCharFilterWatcher(PasswordActivity activity) {
        passwordActivity = activity;
        lastText = "";
        forbiddenChars = "/\\:*?<>|\"\n\t";
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Putting the cursor at the end keeps it there after setText replaces the text with its
        // filtered form.
        passwordActivity.passwordInput.setSelection(s.length());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        lastText = s.toString();
    }

    @Override
    public void afterTextChanged(Editable s) {
        int i;
        String currText = s.toString();
        // When nothing was stripped, setText is skipped, and that is what ends the re-entry. For
        // example, typing "ab?" sets "ab", which triggers one more pass that finds nothing to
        // strip and stops.
        if (!currText.equals(lastText)) {
            StringBuffer sb = new StringBuffer();
            Boolean hasReplaced = Boolean.valueOf(false);
            for (i = 0; i < currText.length(); i++) {
                if (forbiddenChars.indexOf(currText.charAt(i)) < 0) {
                    sb.append(currText.charAt(i));
                } else {
                    hasReplaced = Boolean.valueOf(true);
                }
            }
            lastText = sb.toString();
            if (hasReplaced.booleanValue()) {
                passwordActivity.passwordInput.setText(lastText);
            }
            passwordActivity.password = lastText;
        }
    }
}
