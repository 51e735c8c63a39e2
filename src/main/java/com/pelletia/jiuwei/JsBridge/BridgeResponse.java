package com.pelletia.jiuwei.JsBridge;

import org.json.JSONObject;

import app.core.AppContext;

/**
 * Passes a handler's answer to the page callback with the given id; a call without callback
 * (empty id) gets no answer.
 */
class BridgeResponse implements CallBackFunction, Runnable {

    final BridgeWebView webView;
    final String callbackId;
    private String data;

    BridgeResponse(BridgeWebView webView, String callbackId) {
        this.webView = webView;
        this.callbackId = callbackId;
    }

    @Override
    public void onCallBack(String data) {
        if (callbackId == null || callbackId.length() == 0) {
            return;
        }
        this.data = data;
        AppContext.getInstance().getMainHandler().post(this);
    }

    @Override
    public void run() {
        BridgeWebView.run(webView, "WebViewJavascriptBridge._handleResponse(" + JSONObject.quote(callbackId)
                + "," + JSONObject.quote(data == null ? "" : data) + ")");
    }
}
