/*
 * Runs a search from the trimmed text of the search field. Text that CommonUtils.isNumeric accepts
 * goes into hotKeyword, and anything else goes into keyword. The other field is cleared before
 * loadSearchResult runs and the result layout is shown. Blank input runs no search.
 */
package com.pelletia.jiuwei.ui.activity;

import android.os.Handler;
import android.view.View;

import app.util.CommonUtils;

class SearchSubmitClickListener implements View.OnClickListener {
    final SearchActivity activity;

    SearchSubmitClickListener(SearchActivity activityRef) {
        this.activity = activityRef;
    }

    @Override
    public void onClick(View v) {
        if (activity.searchEdit.getText().toString().trim().length() > 0) {
            if (CommonUtils.isNumeric(activity.searchEdit.getText().toString().trim())) {
                activity.hotKeyword = activity.searchEdit.getText().toString().trim();
                activity.keyword = "";
            } else {
                activity.keyword = activity.searchEdit.getText().toString().trim();
                activity.hotKeyword = "";
            }
            activity.loadSearchResult();
            activity.resultLayout.setVisibility(View.VISIBLE);
        }
        // The keyboard is hidden even after blank input, because this step sits outside the length
        // check.
        Handler handler = new Handler();
        handler.postDelayed(new SearchKeyboardRunnable(this), 100L);
    }
}
