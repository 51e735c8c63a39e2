/*
 * Back button handler of the web view screen that finishes the activity and does not step back
 * through page history.
 */
package com.pelletia.jiuwei.ui.activity;

import android.view.View;

// WebView页返回点击监听器
class WebViewBackClickListener implements View.OnClickListener {
    final WebViewActivity activity;

    WebViewBackClickListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
