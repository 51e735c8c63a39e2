/*
 * Click handler that empties SearchActivity's searchEdit by setting its text to an empty string.
 */
package com.pelletia.jiuwei.ui.activity;

import android.view.View;

class ClearSearchClickListener implements View.OnClickListener {
    final SearchActivity activity;

    ClearSearchClickListener(SearchActivity activityRef) {
        this.activity = activityRef;
    }

    @Override
    public void onClick(View v) {
        activity.searchEdit.setText("");
    }
}
