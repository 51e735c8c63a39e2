/*
 * Opens the browsing history page from the personal page.
 */
package com.pelletia.jiuwei.ui.activity;

import android.content.Intent;
import android.view.View;

/**
 * 历史浏览
 */
class HistoryLookClickListener implements View.OnClickListener {

    final MeActivity activity;

    HistoryLookClickListener(MeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, HistoryLookActivity.class));
    }

}
