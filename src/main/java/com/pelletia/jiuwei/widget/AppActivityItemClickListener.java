/*
 * Handles a tap on a popup row: logs an event, tells the popup's listener, opens the row's link in
 * a web view, then closes the popup.
 */
package com.pelletia.jiuwei.widget;

import android.view.View;
import android.widget.AdapterView;

import com.pelletia.jiuwei.ui.activity.WebViewActivity;

import app.util.UmengManager;

class AppActivityItemClickListener implements AdapterView.OnItemClickListener {
    final AppActivityPopup popup;

    AppActivityItemClickListener(AppActivityPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        UmengManager.onEvent(popup.activity, "activity_item" + i);

        if (popup.listener != null) {
            popup.listener.onItemSelected();
        }

        // Position i indexes popup.activities directly, so adapter rows must match that list one
        // to one.
        WebViewActivity.start(popup.activity, popup.activities.get(i).getTitle(), popup.activities.get(i).getLinkurl(), "1");
        popup.dismiss();
    }
}
