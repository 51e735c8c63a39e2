/*
 * Runs the splash screen against the test server and checks where it leads: the welcome screen for
 * a new user or an expired token, the main screen for a valid token, an update dialog when the
 * server reports a newer version, and the welcome screen with a server error toast when the server
 * is down. The splash finishes itself once it has decided, so each test waits on isFinishing
 * before reading the started activity.
 */
package com.pelletia.jiuwei.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.pelletia.jiuwei.AppTest;
import com.pelletia.jiuwei.R;
import com.pelletia.jiuwei.application.AppPrefs;
import com.pelletia.jiuwei.application.UserPrefs;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SplashActivityTest extends AppTest {
    @Test
    public void newUserGetsServerConfigAndTheWelcomeScreen() {
        // Port 1 gives a value distinct enough to find in nodejsPath, proving the server's config
        // was written to the preferences.
        api.chatUrl = "http://127.0.0.1:1";
        SplashActivity splash = start(SplashActivity.class);
        // The config is saved on a background thread.
        idleUntil(() -> splash.isFinishing() && "http://127.0.0.1:1".equals(AppPrefs.nodejsPath.get()));
        // The API host is stored as the test server's own url, and the rtmp base comes back as the
        // fixed test value.
        assertEquals(api.url(), AppPrefs.hostApiPath.get());
        assertEquals("rtmp://127.0.0.1/live/", AppPrefs.rtmpPath.get());
        assertEquals(WelcomeLoginActivity.class.getName(), startedClass(splash));
    }

    @Test
    public void storedTokenIsCheckedWithTheServer() {
        signIn("10001");
        SplashActivity splash = start(SplashActivity.class);
        idleUntil(splash::isFinishing);
        assertEquals(MainActivity.class.getName(), startedClass(splash));

        // The stored token is replaced with one the server rejects, so the same start now ends on
        // the welcome screen instead of the main screen.
        UserPrefs.token.set("expired");
        splash = start(SplashActivity.class);
        idleUntil(splash::isFinishing);
        assertEquals(WelcomeLoginActivity.class.getName(), startedClass(splash));
    }

    @Test
    public void aLanguageOnceSetIsKept() {
        AppPrefs.lanType.set("zh");
        SplashActivity splash = start(SplashActivity.class);
        idleUntil(splash::isFinishing);
        assertEquals("zh", AppPrefs.lanType.get());
    }

    @Test
    public void newerVersionOffersTheUpdateAndCancelGoesOn() {
        // A versionCode of 200 is newer than the build under test, so the splash stops and shows a
        // dialog naming version 2.0.0.
        api.state.appVersion.addProperty("versionCode", 200);
        api.state.appVersion.addProperty("versionName", "2.0.0");
        SplashActivity splash = start(SplashActivity.class);
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(R.id.dialog_message)).getText().toString().contains("2.0.0"));
        idleFor(300);
        assertNull("the splash waits for the answer", startedClass(splash));
        // The primary button cancels the optional update, and the splash then carries on to the
        // welcome screen.
        dialog.findViewById(R.id.dialog_primary_button).performClick();
        idleUntil(splash::isFinishing);
        assertEquals(WelcomeLoginActivity.class.getName(), startedClass(splash));
    }

    @Test
    public void forcedUpdateCancelledLeavesTheApp() {
        api.state.appVersion.addProperty("versionCode", 200);
        // minVersionCode 150 makes the update required, so cancelling finishes the splash with no
        // next screen started.
        api.state.appVersion.addProperty("minVersionCode", 150);
        SplashActivity splash = start(SplashActivity.class);
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_primary_button).performClick();
        idleUntil(splash::isFinishing);
        assertNull(startedClass(splash));
    }

    @Test
    public void unreachableServerLeavesTheAppOnTheWelcomeScreen() {
        // With the server stopped every splash request fails.
        api.stop();
        SplashActivity splash = start(SplashActivity.class);
        idleUntil(splash::isFinishing);
        assertEquals(splash.getString(R.string.txt_server_error), ShadowToast.getTextOfLatestToast());
        // Even with the server down the welcome screen opens and its login button is shown.
        WelcomeLoginActivity welcome = (WelcomeLoginActivity) next(splash);
        assertTrue(welcome.findViewById(R.id.button_login).isShown());
    }
}
