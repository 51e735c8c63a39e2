/*
 * Click handler that leaves the search screen by finishing SearchActivity; it does no other
 * cleanup.
 */
package com.pelletia.jiuwei.ui.activity;

import android.view.View;

class SearchFinishClickListener implements View.OnClickListener {
    final SearchActivity activity;

    SearchFinishClickListener(SearchActivity activityRef) {
        this.activity = activityRef;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
