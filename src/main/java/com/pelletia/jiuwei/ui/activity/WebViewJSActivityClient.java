/*
 * Link routing and loading indicator for WebViewJSActivity. http(s) links on the same host as the
 * opened page load in the WebView. All other links leave through a VIEW intent that also closes
 * the activity. loadingView is visible while a page loads.
 */
package com.pelletia.jiuwei.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebViewJSActivityClient extends WebViewClient {
    final WebViewJSActivity activity;

    WebViewJSActivityClient(WebViewJSActivity webViewShareActivity) {
        this.activity = webViewShareActivity;
    }

    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Uri parseUri = Uri.parse(url);
        // Only links on the opened page's own site load here, where pages reach the app's interface;
        // any other opens outside the app.
        if ((parseUri.getScheme().equals("http") || parseUri.getScheme().equals("https"))
                && TextUtils.equals(parseUri.getAuthority(), Uri.parse(this.activity.url).getAuthority())) {
            // A same-host link that contains "tel:" is dropped without loading.
            if (url.indexOf("tel:") < 0) {
                view.loadUrl(url);
            }
        } else {
            // A link to another host or a mailto: URI, for example, is offered to other apps.
            Intent intent = new Intent("android.intent.action.VIEW", parseUri);
            // If no app can handle it, the exception is ignored and the page stays open.
            try {
                this.activity.startActivity(intent);
                this.activity.finish();
            } catch (Exception e) {
            }
        }
        return true;
    }

    public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        super.onPageStarted(webView, str, bitmap);
        this.activity.loadingView.setVisibility(View.VISIBLE);
    }

    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // INVISIBLE hides the indicator but, unlike GONE, keeps its layout space.
        this.activity.loadingView.setVisibility(View.INVISIBLE);
    }
}
