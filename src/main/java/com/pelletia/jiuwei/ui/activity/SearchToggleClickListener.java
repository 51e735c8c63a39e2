/*
 * History button handler that alternates by click count. Odd clicks turn off limitHistory and
 * relabel clearHistoryButton from a string resource. Even clicks delete the current user's search
 * history through historyDao. For example, click 1 relabels and click 2 deletes. Each click then
 * refreshes the history.
 */
package com.pelletia.jiuwei.ui.activity;

import android.view.View;

import com.pelletia.jiuwei.application.UserPrefs;

class SearchToggleClickListener implements View.OnClickListener {
    final SearchActivity activity;

    SearchToggleClickListener(SearchActivity activityRef) {
        this.activity = activityRef;
    }

    @Override
    public void onClick(View v) {
        activity.toggleClicks++;

        if (activity.toggleClicks % 2 != 0) {
            activity.limitHistory = false;
            activity.clearHistoryButton.setText(activity.getResources().getString(2131100228));
        } else {
            String userId = UserPrefs.userId.get();
            activity.historyDao.deleteSearchHistoryByUser(userId);
        }

        activity.refreshHistory();
    }
}
