/*
 * Opens a web page from the personal page, with a title taken from a string resource.
 */
package com.pelletia.jiuwei.ui.activity;

import android.content.Intent;
import android.view.View;

import app.api.ApiRequests;
import app.data.SystemInfoManager;

/**
 * 打开网页页面
 */
class WebViewClickListener implements View.OnClickListener {

    final MeActivity activity;

    WebViewClickListener(MeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("title", activity.getString(2131100167));
        // The URL is the home host followed directly by the system info's web path, so any slash
        // between them has to come from one of the two values.
        intent.putExtra("url", ApiRequests.getHomeHost() + SystemInfoManager.getInstance().getSystemInfo().getWebPath());
        activity.startActivity(intent);
    }
}
