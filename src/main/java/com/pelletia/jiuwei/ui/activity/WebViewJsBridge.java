/*
 * Methods the page calls from JavaScript. One stores a login token. The other reads share settings
 * from a JSON string into the activity and then starts sharing on the UI thread. loginState
 * records which was last: "1" for the token, "2" for a share.
 */
package com.pelletia.jiuwei.ui.activity;

import android.content.Context;
import android.webkit.JavascriptInterface;

import org.json.JSONException;
import org.json.JSONObject;

// Exposed to the page's JavaScript
class WebViewJsBridge {
    final WebViewJSActivity activity;

    private Context context;

    public WebViewJsBridge(WebViewJSActivity webViewShareActivity, Context context) {
        this.activity = webViewShareActivity;
        this.context = context;
    }

    /**
     * JavascriptInterface methods run on a WebView background thread, not the UI thread.
     */
    @JavascriptInterface
    public void setLoginToken(String userInfo) {
        this.activity.loginToken = userInfo;
        this.activity.loginState = "1";
    }

    @JavascriptInterface
    public void parseShareParams(String userInfo) {
        try {
            JSONObject jSONObject = new JSONObject(userInfo);
            this.activity.telrorioUserId = jSONObject.optString("emceeuserid");
            this.activity.shareType = jSONObject.optString("sharetype");
            this.activity.successCallback = jSONObject.optString("success");
            this.activity.failCallback = jSONObject.optString("fail");
            this.activity.imageUrl = jSONObject.optString("bigheaderpic");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Even when the JSON fails to parse, the state is still set and sharing still starts, with
        // the fields left at their previous values.
        this.activity.loginState = "2";
        // Bridge calls arrive off the UI thread, so shareContent is posted to it.
        this.activity.runOnUiThread(this.activity::shareContent);
    }
}
