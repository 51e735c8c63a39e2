package com.pelletia.jiuwei.JsBridge;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Installs the page side of the bridge each time a page finishes loading.
 */
class BridgeWebViewClient extends WebViewClient {

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        BridgeWebView.run(view, BridgeWebView.BRIDGE_JS);
    }
}
