/*
 * Reports share outcomes back to the page in WebViewJSActivity. It runs the JavaScript function
 * named by successCallback or failCallback, names that WebViewJsBridge takes from the page. Cancel
 * does nothing.
 */
package com.pelletia.jiuwei.ui.activity;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

class ShareCallbackListener implements PlatformActionListener {
    final WebViewJSActivity activity;

    ShareCallbackListener(WebViewJSActivity webViewShareActivity) {
        this.activity = webViewShareActivity;
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // With successCallback set to "onShared", for example, this loads javascript:onShared().
        this.activity.webView.loadUrl("javascript:" + this.activity.successCallback + "()");
    }

    @Override
    public void onCancel(Platform platform, int i) {
    }

    @Override
    public void onError(Platform platform, int i, Throwable th) {
        this.activity.webView.loadUrl("javascript:" + this.activity.failCallback + "()");
    }
}
