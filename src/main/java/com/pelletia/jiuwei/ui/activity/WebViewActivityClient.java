/*
 * Routes link taps inside WebViewActivity and shows rootLayout while a page loads, hiding it when
 * the page finishes. http and https links load in place, optionally with cookies synced and a
 * Referer header. Other schemes are sent out as a VIEW intent.
 */
package com.pelletia.jiuwei.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.HashMap;
import java.util.Map;

class WebViewActivityClient extends WebViewClient {
    final WebViewActivity activity;

    WebViewActivityClient(WebViewActivity webViewActivity) {
        this.activity = webViewActivity;
    }

    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Uri parseUri = Uri.parse(url);
        if (parseUri.getScheme().equals("http") || parseUri.getScheme().equals("https")) {
            // When userAgentFlag is "1", the cookie for the URL is synced first and the current
            // page URL is sent as the Referer header.
            if ("1".equals(this.activity.userAgentFlag)) {
                String cookie = CookieManager.getInstance().getCookie(url);
                WebViewActivity.syncCookie(this.activity.getApplicationContext(), url, cookie);
                Map hashMap = new HashMap();
                hashMap.put("Referer", view.getUrl());
                view.loadUrl(url, hashMap);
            } else if (url.indexOf("tel:") < 0) {
                view.loadUrl(url);
            }
        } else {
            // Non-web schemes are handed to whatever app can open them
            Intent intent = new Intent("android.intent.action.VIEW", parseUri);
            // The activity finishes only if the intent starts. When no app handles it, the
            // exception is swallowed and the page stays.
            try {
                this.activity.startActivity(intent);
                this.activity.finish();
            } catch (Exception e) {
            }
        }
        // Returning true means the WebView never loads a URL by itself, so every load goes through
        // the calls above.
        return true;
    }

    public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        this.activity.rootLayout.setVisibility(View.VISIBLE);
        super.onPageStarted(webView, str, bitmap);
    }

    public void onPageFinished(WebView view, String url) {
        this.activity.rootLayout.setVisibility(View.GONE);
        super.onPageFinished(view, url);
    }
}
