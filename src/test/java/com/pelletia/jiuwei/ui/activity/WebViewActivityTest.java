/*
 * Robolectric tests of WebViewActivity against the test server behind api. The first reaches the
 * page from the splash and welcome screens, checks the URL the WebView was told to load, and
 * fetches that URL to check its text. The second calls the page's WebViewClient directly to check
 * how links are handled: same-site links keep cookies and get a Referer, and other schemes go to
 * the system. The third checks that with no network nothing loads.
 */
package com.pelletia.jiuwei.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.pelletia.jiuwei.AppTest;
import com.pelletia.jiuwei.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class WebViewActivityTest extends AppTest {
    /** The welcome screen's link opens the server's activity page (getSystemInfo's pagePath) under the About title. */
    @Test
    public void welcomeLinkOpensTheServersPage() throws Exception {
        SplashActivity splash = start(SplashActivity.class);
        // The splash finishes on its own, so the test idles until it does before taking the screen
        // it started.
        idleUntil(splash::isFinishing);
        Activity welcome = next(splash);
        welcome.findViewById(R.id.text_web_hint).performClick();
        Activity web = next(welcome);
        assertTrue(shows(web, web.getString(R.string.about)));
        // ShadowWebView only records the URL given to loadUrl and renders nothing, so the content
        // is fetched separately below.
        String url = shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl();
        assertEquals(api.url() + "/Home/Page/activity", url);
        try (InputStream page = new URL(url).openStream()) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("send gifts and win rewards"));
        }
        // Back here closes the activity rather than stepping through web history; isFinishing
        // turns true as soon as finish() is called.
        web.findViewById(R.id.backButton).performClick();
        assertTrue(web.isFinishing());
    }

    /** uaFlag "1" (pay pages, live-room activities): a link keeps the page's cookies and carries the Referer; a link of
     *  another scheme goes to the system and closes the page. */
    @Test
    public void payPageLinksKeepCookiesAndReferer() {
        String page = api.url() + "/Home/Page/chargeHelp", link = api.url() + "/Home/Page/web";
        // The cookie is set for the first page only; the last assertion proves the link on the
        // same host sees it.
        CookieManager.getInstance().setCookie(page, "sid=abc");
        WebViewActivity web = open("Pay", page, "1");
        WebView view = web.findViewById(R.id.webview);
        ShadowWebView shadow = shadowOf(view);
        // A true return means the client loaded the link itself, with extra headers, instead of
        // letting the WebView follow it.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(view, link));
        assertEquals(link, shadow.getLastLoadedUrl());
        // getLastAdditionalHttpHeaders is the header map of the last loadUrl(url, headers) call.
        assertEquals(page, shadow.getLastAdditionalHttpHeaders().get("Referer"));
        assertEquals("sid=abc", CookieManager.getInstance().getCookie(link));

        // The return value is not checked; this case is judged by the started intent and by the
        // activity finishing.
        shadow.getWebViewClient().shouldOverrideUrlLoading(view, "tel:1900");
        Intent call = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, call.getAction());
        assertEquals("tel:1900", call.getDataString());
        assertTrue(web.isFinishing());
    }

    @Test
    public void offlineShowsTheOfflineLayoutAndLoadsNothing() {
        Application app = RuntimeEnvironment.getApplication();
        // A null active network is what the activity reads as being offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        WebViewActivity web = open("About", api.url() + "/Home/Page/about", null);
        assertTrue(web.findViewById(R.id.offlineLayout).isShown());
        // A null here means loadUrl was never called.
        assertNull(shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    /**
     * Launches through WebViewActivity.start so that the activity's own intent building is
     * exercised; the captured intent is then used to create the activity.
     */
    private static WebViewActivity open(String title, String url, String uaFlag) {
        Application app = RuntimeEnvironment.getApplication();
        WebViewActivity.start(app, title, url, uaFlag);
        return start(WebViewActivity.class, shadowOf(app).getNextStartedActivity());
    }
}
