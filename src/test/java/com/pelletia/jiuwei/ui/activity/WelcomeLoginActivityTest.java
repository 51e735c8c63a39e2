/*
 * Tapping the Facebook button on WelcomeLoginActivity signs in through the test server and moves
 * on to MainActivity. The id and token the app stores must match an account and a session held in
 * the server's state.
 */
package com.pelletia.jiuwei.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.pelletia.jiuwei.AppTest;
import com.pelletia.jiuwei.R;
import com.pelletia.jiuwei.application.UserPrefs;

import org.junit.Test;

import server.State;

public class WelcomeLoginActivityTest extends AppTest {
    @Test
    public void facebookAccountSignsInThroughTheServer() {
        WelcomeLoginActivity welcome = start(WelcomeLoginActivity.class);
        welcome.findViewById(R.id.button_facebook).performClick();
        // Sign-in completes asynchronously, and the screen finishes only after it does.
        idleUntil(welcome::isFinishing);
        assertEquals(MainActivity.class.getName(), startedClass(welcome));
        // The stored user id must key an account on the server, and the stored token must name a
        // session for that same account.
        State.Account account = api.state.accounts.get(UserPrefs.userId.get());
        assertEquals("Facebook stand-in user", account.nickname);
        assertNotNull(api.state.session(UserPrefs.token.get(), account.userid));
    }
}
