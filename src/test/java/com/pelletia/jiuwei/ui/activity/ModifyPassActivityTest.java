/*
 * Tests the change-password screen. The submit helper fills the three fields and taps the button.
 * The tests check a successful change, an old password the server refuses, and refusals made on
 * the device before anything is sent.
 */
package com.pelletia.jiuwei.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.pelletia.jiuwei.AppTest;
import com.pelletia.jiuwei.R;
import com.pelletia.jiuwei.application.UserPrefs;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import server.State;

public class ModifyPassActivityTest extends AppTest {
    private static void submit(ModifyPassActivity screen, String old, String fresh, String confirm) {
        ((EditText) screen.findViewById(R.id.origin_pass_et)).setText(old);
        ((EditText) screen.findViewById(R.id.confirm_update_pass)).setText(fresh);
        ((EditText) screen.findViewById(R.id.confirm_back_pass)).setText(confirm);
        screen.findViewById(R.id.caribinding_ok_bt).performClick();
    }

    @Test
    public void aNewPasswordEndsTheOtherSessionsAndAsksToSignInAgain() {
        State.Account lan = signIn("10001");
        // Opens a second session for the same account, as a second device would.
        String otherDevice = api.state.login(lan);
        ModifyPassActivity screen = start(ModifyPassActivity.class);
        submit(screen, "123456", "lan-2024", "lan-2024");
        idleUntil(screen::isFinishing);
        assertEquals(WelcomeLoginActivity.class.getName(), startedClass(screen));
        assertEquals("lan-2024", lan.password);
        // The other device's session ends, but the session behind the stored token still maps to
        // the account, and the screen opens the welcome screen.
        assertNull(api.state.session(otherDevice, "10001"));
        assertEquals(lan, api.state.session(UserPrefs.token.get(), "10001"));
    }

    @Test
    public void aWrongOldPasswordIsRefused() {
        State.Account lan = signIn("10001");
        ModifyPassActivity screen = start(ModifyPassActivity.class);
        submit(screen, "654321", "lan-2024", "lan-2024");
        idleUntil(() -> "The old password is wrong".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("123456", lan.password);
        assertFalse(screen.isFinishing());
    }

    @Test
    public void theFieldsAreCheckedBeforeAnythingIsSent() {
        State.Account lan = signIn("10001");
        ModifyPassActivity screen = start(ModifyPassActivity.class);
        // Each row gives the old, new and confirm inputs and the name of the string resource
        // expected: an empty new password, a new password equal to the old one, a short one, and a
        // confirm field that does not match.
        String[][] cases = {{"123456", "", "lan-2024", "more_64"}, {"123456", "123456", "123456", "more_86"},
                {"123456", "lan-1", "lan-1", "more_7"}, {"123456", "lan-2024", "lan-2025", "more_87"}};
        for (String[] c : cases) {
            submit(screen, c[0], c[1], c[2]);
            // The message is looked up by its resource name and asserted with no idling, so each
            // check runs on the tap.
            int message = screen.getResources().getIdentifier(c[3], "string", screen.getPackageName());
            assertEquals(screen.getString(message), ShadowToast.getTextOfLatestToast());
        }
        // The wait lets any request that was sent finish; the password must still be the old one,
        // and the loading view must not show.
        idleFor(300);
        assertEquals("123456", lan.password);
        assertTrue(screen.findViewById(R.id.loading).getVisibility() != android.view.View.VISIBLE);
    }
}
