/*
 * Opens the About page in WebViewActivity. It passes a title and a URL made from the home host
 * followed by the page path from the cached system info.
 */
package com.pelletia.jiuwei.ui.activity;

import android.content.Intent;
import android.view.View;

import com.pelletia.jiuwei.R;

import app.api.ApiRequests;
import app.data.SystemInfoManager;

class OpenWebViewClickListener implements View.OnClickListener {
    final WelcomeLoginActivity activity;

    OpenWebViewClickListener(WelcomeLoginActivity welcomeLoginActivity) {
        this.activity = welcomeLoginActivity;
    }

    public void onClick(View view) {
        Intent intent = new Intent(this.activity.getApplicationContext(), WebViewActivity.class);
        intent.putExtra("title", this.activity.getString(R.string.about));
        // SystemInfoManager must already hold system info, and the path is appended to the host as
        // is.
        intent.putExtra("url", ApiRequests.getHomeHost() + SystemInfoManager.getInstance().getSystemInfo().getPagePath());
        this.activity.startActivity(intent);
    }
}
