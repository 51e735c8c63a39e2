/*
 * Robolectric tests of WebViewJSActivity, opened through its launch method. For a signed-in user,
 * the page loads, and a share request sent through the "android" JavaScript interface leads to a
 * platform dialog and then a call to the page's success function. Links are routed by site: links
 * on the page's own site stay in the view, and others go to an outside intent. A signed-out user
 * gets the login hint and nothing loads.
 */
package com.pelletia.jiuwei.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelletia.jiuwei.AppTest;
import com.pelletia.jiuwei.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class WebViewJSActivityTest extends AppTest {
    /** A signed-in user's page: its share button hands the share to the app through the "android" interface (on the
     *  WebView's own thread), the user picks a platform, and the page's success function is called. */
    @Test
    public void signedInUserSharesFromThePage() throws Exception {
        signIn("10001");
        String url = api.url() + "/Home/Page/activity?id=1";
        WebViewJSActivity page = open(url, "Gift week");
        assertTrue(shows(page, "Gift week"));
        assertFalse(page.findViewById(R.id.login_hint_layout).isShown());
        WebView view = page.findViewById(R.id.details_webview);
        assertEquals(url, shadowOf(view).getLastLoadedUrl());

        // The shadow returns the object the activity registered with addJavascriptInterface under
        // "android".
        WebViewJsBridge bridge = (WebViewJsBridge) shadowOf(view).getJavascriptInterface("android");
        // The call runs on a separate thread, as page JavaScript would; join makes sure it has
        // returned before the main looper is idled.
        Thread js = new Thread(() -> bridge.parseShareParams("{\"sharetype\":\"activity\",\"success\":\"shared\","
                + "\"fail\":\"notShared\",\"bigheaderpic\":\"/upload/banner/1.png\"}"));
        js.start();
        js.join();
        // The bridge's work reaches the UI only through the main looper, so the test idles until
        // the platform dialog appears; item 0 is the first platform.
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // The "success" value "shared" from the parameters comes back as javascript:shared()
        // loaded into the view.
        idleUntil(() -> "javascript:shared()".equals(shadowOf(view).getLastLoadedUrl()));
    }

    /** A link on the page's own site loads in the page; a link to another site opens outside the app. */
    @Test
    public void onlyLinksOnThePagesSiteLoadInThePage() {
        signIn("10001");
        WebViewJSActivity page = open(api.url() + "/Home/Page/activity?id=1", "Gift week");
        WebView view = page.findViewById(R.id.details_webview);
        WebViewClient client = shadowOf(view).getWebViewClient();
        client.shouldOverrideUrlLoading(view, api.url() + "/Home/Page/activity?id=2");
        assertEquals(api.url() + "/Home/Page/activity?id=2", shadowOf(view).getLastLoadedUrl());

        // The host differs from api.url(), so the last loaded URL stays the same and an
        // ACTION_VIEW intent is started instead.
        client.shouldOverrideUrlLoading(view, "http://elsewhere.example/page");
        assertEquals(api.url() + "/Home/Page/activity?id=2", shadowOf(view).getLastLoadedUrl());
        Intent outside = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals("http://elsewhere.example/page", outside.getDataString());
    }

    @Test
    public void signedOutUserGetsTheHint() {
        // With no signIn call, the page shows the hint rather than loading the URL.
        WebViewJSActivity page = open(api.url() + "/Home/Page/activity?id=1", "Gift week");
        assertTrue(page.findViewById(R.id.login_hint_layout).isShown());
        assertNull(shadowOf((WebView) page.findViewById(R.id.details_webview)).getLastLoadedUrl());
    }

    /**
     * The arguments are url then title, the same order launch takes after the context.
     */
    private static WebViewJSActivity open(String url, String title) {
        Application app = RuntimeEnvironment.getApplication();
        WebViewJSActivity.launch(app, url, title);
        return start(WebViewJSActivity.class, shadowOf(app).getNextStartedActivity());
    }
}
