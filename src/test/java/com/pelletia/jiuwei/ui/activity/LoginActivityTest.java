/*
 * Tests the sign-in screen against the test API server. The signIn helper starts LoginActivity,
 * fills the account and password and taps login, and then the tests check the screen, the stored
 * preferences and the server state. The tests cover a sign-in reached from the welcome screen,
 * refusals from the server, refusals made on the device, and a country picked before signing in.
 */
package com.pelletia.jiuwei.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pelletia.jiuwei.AppTest;
import com.pelletia.jiuwei.R;
import com.pelletia.jiuwei.application.AppPrefs;
import com.pelletia.jiuwei.application.UserPrefs;
import com.pelletia.jiuwei.db.DaoManager;
import com.pelletia.jiuwei.myview.XListView;

import app.data.UserManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends AppTest {
    /**
     * Returns right after the tap without waiting, so callers must idle for a server reply; only
     * checks made on the device can be asserted at once.
     */
    private LoginActivity signIn(String account, String password) {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.account, account);
        type(login, R.id.password, password);
        login.findViewById(R.id.login).performClick();
        return login;
    }

    @Test
    public void registeredNumberSignsInFromTheWelcomeScreen() {
        WelcomeLoginActivity welcome = start(WelcomeLoginActivity.class);
        welcome.findViewById(R.id.button_login).performClick();
        // The welcome screen's login button must start LoginActivity, which next returns.
        LoginActivity login = (LoginActivity) next(welcome);
        type(login, R.id.account, "0912345678");
        type(login, R.id.password, "123456");
        login.findViewById(R.id.login).performClick();
        // When sign-in succeeds the login screen closes, MainActivity has been started and the
        // welcome screen is finishing as well.
        idleUntil(login::isFinishing);
        assertEquals(MainActivity.class.getName(), startedClass(login));
        assertTrue(welcome.isFinishing());
        assertEquals("10001", UserPrefs.userId.get());
        // The token kept in the user preferences must be one the server holds a session for under
        // account 10001.
        assertNotNull(api.state.session(UserPrefs.token.get(), "10001"));
        assertEquals("Lan", UserManager.getInstance().getUserInfo().getNickname());
        // The user record reaches the local cache after the preferences do, so it is polled rather
        // than asserted.
        idleUntil(() -> DaoManager.getInstance().getCachedDao().getUserInfo("10001") != null);
    }

    @Test
    public void wrongPasswordOrUnknownNumberIsRefused() {
        LoginActivity login = signIn("0912345678", "654321");
        idleUntil(() -> "Wrong password".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, login.loadingLayout.getVisibility());
        // Only the account changes; the expected message is the unknown-number one.
        type(login, R.id.account, "0911111111");
        login.findViewById(R.id.login).performClick();
        idleUntil(() -> "This phone number is not registered".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertNull(startedClass(login));
        assertTrue(api.state.sessions.isEmpty());
    }

    @Test
    public void accountIsCheckedBeforeSending() {
        // The toast is asserted with no idling, so five digits are refused on the tap itself,
        // before any request.
        LoginActivity login = signIn("09123", "123456");
        assertEquals(login.getString(R.string.phone_invalid), ShadowToast.getTextOfLatestToast());
        type(login, R.id.account, "912345678");
        login.findViewById(R.id.login).performClick();
        // Nine digits pass that first check but get a different message, also at once.
        assertEquals(login.getString(R.string.code_send_error), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, login.loadingLayout.getVisibility());
    }

    @Test
    public void countryOfTheLanguageIsStoredAndAPickedCountrySignsIn() {
        AppPrefs.lanType.set("zh");
        LoginActivity login = start(LoginActivity.class);
        // With the language set to zh, just starting the screen stores area code 86 and its
        // country name.
        idleUntil(() -> "86".equals(AppPrefs.areaCode.get()));
        assertEquals("中国", AppPrefs.areaName.get());

        AppPrefs.lanType.set("vi");
        login.findViewById(R.id.countrycode).performClick();
        // After the language switches to vi, the picker is started with countryno 84, while the
        // stored code is still 86.
        Intent pick = shadowOf(login).getNextStartedActivity();
        assertEquals("84", pick.getStringExtra("countryno"));
        ChangeCountryActivity countries = start(ChangeCountryActivity.class, pick);
        XListView list = (XListView) countries.findViewById(R.id.countryList);
        idleUntil(() -> countries.adapter.getCount() == 4);
        countries.adapter.getView(1, null, list).findViewById(R.id.root).performClick();
        assertTrue(countries.isFinishing());
        // The two screens were started separately, so the picker's result is handed to the login
        // screen by hand.
        shadowOf(login).receiveResult(pick, shadowOf(countries).getResultCode(), shadowOf(countries).getResultIntent());
        assertEquals("中国", ((TextView) login.findViewById(R.id.countrycode)).getText().toString());

        type(login, R.id.account, "13800000002");
        type(login, R.id.password, "123456");
        login.findViewById(R.id.login).performClick();
        idleUntil(login::isFinishing);
        assertEquals("10002", UserPrefs.userId.get());
    }
}
