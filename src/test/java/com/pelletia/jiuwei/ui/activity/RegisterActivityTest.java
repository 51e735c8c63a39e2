/*
 * Tests the sign-up screen: requesting a code, the countdown on the send button, the checks made
 * before sending, and creating the account. account finds a server account by country code and
 * number, and submit types the code and password and presses the register button. Codes come from
 * SMSSDK.lastCode, which gives the latest code sent to a country code and number. The Vietnamese
 * test shows that the stored number loses its leading 0: 0987650001 is found as 987650001.
 */
package com.pelletia.jiuwei.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.pelletia.jiuwei.AppTest;
import com.pelletia.jiuwei.R;
import com.pelletia.jiuwei.application.AppPrefs;
import com.pelletia.jiuwei.application.UserPrefs;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.smssdk.SMSSDK;
import server.State;

public class RegisterActivityTest extends AppTest {
    /**
     * A linear search over all accounts that returns null when none matches, which the refusal
     * tests assert.
     */
    private State.Account account(String countryno, String phoneno) {
        for (State.Account a : api.state.accounts.values()) {
            if (countryno.equals(a.countryno) && phoneno.equals(a.phoneno)) {
                return a;
            }
        }
        return null;
    }

    private void submit(RegisterActivity register, String code, String password) {
        // The code goes into input_password_edit and the password into input_code_edit.
        type(register, R.id.input_password_edit, code);
        type(register, R.id.input_code_edit, password);
        register.findViewById(R.id.oper_button_text).performClick();
    }

    @Test
    public void vietnameseNumberRegistersWithTheCodeTheServerSent() {
        LoginActivity login = start(LoginActivity.class);
        login.findViewById(R.id.register).performClick();
        RegisterActivity register = (RegisterActivity) next(login);
        type(register, R.id.input_phone_edit, "0987650001");
        register.findViewById(R.id.send_code_button).performClick();
        idleUntil(() -> "The verification code has been sent".equals(ShadowToast.getTextOfLatestToast()));
        TextView resend = (TextView) register.findViewById(R.id.send_code_button);
        // While the countdown runs, the send button takes no clicks.
        assertFalse(resend.isClickable());
        idleFor(1100);
        // After a little over a second, the label shows a count that starts with 5.
        assertTrue(resend.getText().toString().startsWith("5"));

        submit(register, SMSSDK.lastCode("84", "0987650001"), "secret1");
        idleUntil(register::isFinishing);
        // Registering signs the user in: the main screen is started and the login screen is
        // finished too.
        assertEquals(MainActivity.class.getName(), startedClass(register));
        assertTrue(login.isFinishing());
        State.Account account = account("84", "987650001");
        assertEquals("secret1", account.password);
        // The new account's id is saved, along with a token that has a live session on the server.
        assertEquals(account.userid, UserPrefs.userId.get());
        assertNotNull(api.state.session(UserPrefs.token.get(), account.userid));
    }

    @Test
    public void otherCountryGetsItsCodeFromTheSmsServiceAndOnlyThatCodeCounts() {
        // The area code is switched to 86 before the screen starts, so the screen reads the new
        // value.
        AppPrefs.areaCode.set("86");
        RegisterActivity register = start(RegisterActivity.class);
        type(register, R.id.input_phone_edit, "13700000009");
        register.findViewById(R.id.send_code_button).performClick();
        idleUntil(() -> SMSSDK.lastCode("86", "13700000009") != null);
        String code = SMSSDK.lastCode("86", "13700000009");
        // This code is sent to a different number. The loop resends until the code differs from
        // the right one, so a chance match cannot make the wrong code pass.
        String other = SMSSDK.sendCode("86", "13700000008");
        while (other.equals(code)) {
            other = SMSSDK.sendCode("86", "13700000008");
        }
        submit(register, other, "secret2");
        idleUntil(() -> "Wrong verification code".equals(ShadowToast.getTextOfLatestToast()));
        // No account is created for a wrong code.
        assertNull(account("86", "13700000009"));

        submit(register, code, "secret2");
        idleUntil(register::isFinishing);
        // The right code creates the account with the given password.
        assertEquals("secret2", account("86", "13700000009").password);
    }

    @Test
    public void takenNumberGetsNoCode() {
        RegisterActivity register = start(RegisterActivity.class);
        type(register, R.id.input_phone_edit, "0912345678");
        register.findViewById(R.id.send_code_button).performClick();
        idleUntil(() -> "This phone number is already registered".equals(ShadowToast.getTextOfLatestToast()));
        // No code is sent for a number that already has an account, and the send button stays
        // clickable with no countdown.
        assertNull(SMSSDK.lastCode("84", "0912345678"));
        assertTrue(register.findViewById(R.id.send_code_button).isClickable());
    }

    @Test
    public void numberCodeAndPasswordAreCheckedBeforeSending() {
        RegisterActivity register = start(RegisterActivity.class);
        // Five digits fail the format check for both buttons.
        type(register, R.id.input_phone_edit, "09876");
        register.findViewById(R.id.send_code_button).performClick();
        assertEquals(register.getString(R.string.phone_invalid), ShadowToast.getTextOfLatestToast());
        submit(register, "1234", "secret3");
        assertEquals(register.getString(R.string.phone_invalid), ShadowToast.getTextOfLatestToast());

        // Without its leading 0, submit gives code_send_error.
        type(register, R.id.input_phone_edit, "987650003");
        submit(register, "1234", "secret3");
        assertEquals(register.getString(R.string.code_send_error), ShadowToast.getTextOfLatestToast());
        register.findViewById(R.id.send_code_button).performClick();
        // This is the fourth toast: two phone_invalid, one code_send_error, then the one from this
        // send.
        idleUntil(() -> ShadowToast.shownToastCount() == 4);
        assertEquals(register.getString(R.string.code_send_error), ShadowToast.getTextOfLatestToast());
        // The send is refused before any code goes out.
        assertNull(SMSSDK.lastCode("84", "987650003"));

        type(register, R.id.input_phone_edit, "0987650003");
        // With a valid number the checks run in order: the code, then an empty password, then a
        // five-character password.
        submit(register, "", "secret3");
        assertEquals(register.getString(R.string.set_nplogin_pas), ShadowToast.getTextOfLatestToast());
        submit(register, "1234", "");
        assertEquals(register.getString(R.string.password_empty), ShadowToast.getTextOfLatestToast());
        submit(register, "1234", "12345");
        assertEquals(register.getString(R.string.password_invalid), ShadowToast.getTextOfLatestToast());
        idleFor(200);
        // None of these attempts created an account.
        assertNull(account("84", "987650003"));
    }
}
