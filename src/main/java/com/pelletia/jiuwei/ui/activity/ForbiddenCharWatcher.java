/*
 * Filters RegisterActivity's password field, removing every character listed in forbiddenChars and
 * mirroring the cleaned text into activity.password. When a character is stripped, the field is
 * rewritten. The nested pass that this write-back triggers finds nothing left to strip, so it does
 * not write again.
 */
package com.pelletia.jiuwei.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

class ForbiddenCharWatcher implements TextWatcher {
    final RegisterActivity activity;
    String previousText;
    String forbiddenChars;

    ForbiddenCharWatcher(RegisterActivity activityRef) {
        this.activity = activityRef;
        previousText = "";
        forbiddenChars = "/\\:*?<>|\"\n\t";
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Keeps the cursor at the end of the password field after each change, including the
        // write-back of cleaned text.
        activity.passwordEdit.setSelection(s.length());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        previousText = s.toString();
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        // Skips work when the edit left the text equal to the snapshot taken in beforeTextChanged.
        if (text.equals(previousText)) {
            return;
        }

        // Strip forbidden characters and write the cleaned text back only if something was removed
        Boolean repairFormat = false;
        StringBuffer sb = new StringBuffer();
        for (int k = 0; k < text.length(); k++) {
            // Example: the text a*b becomes "ab" with repairFormat true, so the field is rewritten
            // to "ab".
            if (forbiddenChars.indexOf(text.charAt(k)) < 0) {
                sb.append(text.charAt(k));
            } else {
                repairFormat = true;
            }
        }
        previousText = sb.toString();
        if (repairFormat) {
            activity.passwordEdit.setText(previousText);
        }
        activity.password = previousText;
    }
}
