/*
 * Click listener that closes the web view activity by finishing it, whichever view was clicked.
 */
package com.pelletia.jiuwei.ui.activity;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final WebViewJSActivity activity;

    CloseClickListener(WebViewJSActivity webViewShareActivity) {
        this.activity = webViewShareActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
