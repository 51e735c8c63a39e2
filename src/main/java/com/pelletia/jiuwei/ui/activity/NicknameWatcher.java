/*
 * Text watcher for RegisterActivity that copies each edit, trimmed of surrounding whitespace, into
 * activity.code. RegisterSubmitClickListener later treats an empty code as missing input. Only
 * afterTextChanged does any work.
 */
package com.pelletia.jiuwei.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

class NicknameWatcher implements TextWatcher {
    final RegisterActivity activity;

    NicknameWatcher(RegisterActivity activityRef) {
        this.activity = activityRef;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.code = s.toString().trim();
    }
}
