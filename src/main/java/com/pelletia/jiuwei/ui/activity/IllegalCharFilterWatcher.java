/*
 * Removes forbidden characters from the login password field as the user types, and keeps the
 * filtered text in the activity's password field.
 */
package com.pelletia.jiuwei.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 登录页密码输入处理
 */
class IllegalCharFilterWatcher implements TextWatcher {

    final LoginActivity activity;
    String previousText = "";
    /**
     * Any character in this string is removed from the password: slash, backslash, colon,
     * asterisk, question mark, angle brackets, pipe, double quote, newline and tab.
     */
    String illegalChars = "/\\:*?<>|\"\n\t";

    IllegalCharFilterWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    /**
     * Keeps the cursor of the password field at the end after each change.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.passwordEdit.setSelection(s.length());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Holds the text as it was before the edit, so afterTextChanged can skip changes that
        // leave the text the same.
        previousText = s.toString();
    }

    @Override
    public void afterTextChanged(Editable s) {
        String currentText = s.toString();
        // Example: typing "*" after "ab" gives "ab*", which differs from "ab", so the loop
        // rebuilds it as "ab".
        if (!currentText.equals(previousText)) {
            StringBuffer sb = new StringBuffer();
            Boolean isRemove = false;
            for (int index = 0, ct = currentText.length(); index < ct; ++index) {
                if (illegalChars.indexOf(currentText.charAt(index)) < 0)
                    sb.append(currentText.charAt(index));
                else
                    isRemove = true;
            }

            previousText = sb.toString();
            if (isRemove) {
                // setText runs this watcher again. In that nested pass the text is already clean,
                // so nothing is removed and the password is set to the filtered text.
                activity.passwordEdit.setText(previousText);
            }
            // The password is also updated when nothing was removed, so every accepted change
            // reaches the activity.
            activity.password = previousText;
        }
    }

}
