/*
 * Text watcher on the search field that shows the clear button while there is text. When the field
 * becomes empty, it hides both the clear button and the result layout. Typing into a non-empty
 * field never hides the results.
 */
package com.pelletia.jiuwei.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class SearchTextWatcher implements TextWatcher {
    final SearchActivity activity;

    SearchTextWatcher(SearchActivity activityRef) {
        this.activity = activityRef;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // A null Editable is treated the same as empty text.
        if (s == null || s.length() == 0) {
            activity.clearButton.setVisibility(View.GONE);
            activity.resultLayout.setVisibility(View.GONE);
        } else {
            activity.clearButton.setVisibility(View.VISIBLE);
        }
        // isNewQuery is set true on every edit, whether the field is empty or not.
        activity.isNewQuery = true;
    }
}
