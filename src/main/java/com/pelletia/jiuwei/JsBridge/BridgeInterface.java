package com.pelletia.jiuwei.JsBridge;

import android.webkit.JavascriptInterface;

import app.core.AppContext;

/**
 * Object the page reaches as window.NativeBridge. Calls arrive on a WebView thread and are
 * handed to the main thread.
 */
class BridgeInterface {

    final BridgeWebView webView;

    BridgeInterface(BridgeWebView webView) {
        this.webView = webView;
    }

    @JavascriptInterface
    public void send(final String name, final String data, final String callbackId) {
        AppContext.getInstance().getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                webView.dispatch(name, data, callbackId);
            }
        });
    }
}
