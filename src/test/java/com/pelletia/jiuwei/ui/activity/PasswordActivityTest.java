/*
 * Tests the forgotten-password screen: requesting a code, taking the code from an incoming SMS,
 * and setting a new password. It also tests refusals from the server and the checks the screen
 * makes before sending anything. pdu builds a raw SMS as the radio delivers it, and the test
 * broadcasts it as SMS_RECEIVED so the screen's receiver fills in the code. submit types a code
 * and a password, then presses the reset button.
 */
package com.pelletia.jiuwei.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.pelletia.jiuwei.AppTest;
import com.pelletia.jiuwei.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import cn.smssdk.SMSSDK;

public class PasswordActivityTest extends AppTest {
    /** A GSM SMS-DELIVER PDU from +84900123456 with a UCS-2 body, as the radio hands it over. */
    private static byte[] pdu(String body) {
        // The header bytes are fixed, and only the body and its length change between calls.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] text = body.getBytes(StandardCharsets.UTF_16BE);
        // The last header byte holds the body's length in bytes. In UTF-16BE each character used
        // here takes two bytes, so a 20-character body gives 40.
        out.writeBytes(new byte[] {0x00, 0x04, 0x0B, (byte) 0x91, 0x48, 0x09, 0x10, 0x32, 0x54, (byte) 0xF6, 0x00, 0x08,
                0x52, 0x10, 0x31, 0x21, 0x43, 0x00, 0x00, (byte) text.length});
        out.writeBytes(text);
        return out.toByteArray();
    }

    private void submit(PasswordActivity reset, String code, String password) {
        // The code goes into edit_text_password and the password into edit_text_code, the same
        // fields that the SMS test reads and fills.
        type(reset, R.id.edit_text_password, code);
        type(reset, R.id.edit_text_code, password);
        // On this screen getVerificationCodeLable is the button that submits the reset, not one
        // that requests a code.
        reset.findViewById(R.id.getVerificationCodeLable).performClick();
    }

    @Test
    public void codeFromTheIncomingSmsResetsThePassword() {
        LoginActivity login = start(LoginActivity.class);
        login.findViewById(R.id.forget).performClick();
        PasswordActivity reset = (PasswordActivity) next(login);
        assertTrue(shows(reset, login.getString(R.string.forget_password)));
        type(reset, R.id.edit_text_phone_num, "0900000001");
        reset.findViewById(R.id.rechange_setting_submit).performClick();
        // SMSSDK.lastCode gives the latest code sent to country 84 and this number, so a non-null
        // value means the request went through.
        idleUntil(() -> SMSSDK.lastCode("84", "0900000001") != null);

        String code = SMSSDK.lastCode("84", "0900000001");
        Intent sms = new Intent("android.provider.Telephony.SMS_RECEIVED");
        sms.putExtra("pdus", new Object[] {pdu("Your code is " + code + ", ref 56789")});
        // The SMS is sent as an ordered broadcast, the way SMS_RECEIVED is delivered, and idleFor
        // gives the receiver time to run.
        RuntimeEnvironment.getApplication().sendOrderedBroadcast(sms, null);
        idleFor(100);
        assertEquals(code, ((TextView) reset.findViewById(R.id.edit_text_password)).getText().toString());

        type(reset, R.id.edit_text_code, "newpass1");
        reset.findViewById(R.id.getVerificationCodeLable).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog done = ShadowDialog.getLatestDialog();
        // The dialog text starts with a newline, followed by the success string.
        assertEquals("\n" + reset.getString(R.string.reset_password_success),
                ((TextView) done.findViewById(R.id.label_message_text)).getText().toString());
        // The number 0900000001 belongs to account 20001, which now holds the new password.
        assertEquals("newpass1", api.state.accounts.get("20001").password);
        done.findViewById(R.id.btn_confirm).performClick();
        assertTrue(reset.isFinishing());
    }

    @Test
    public void unregisteredNumberAndWrongCodeAreRefused() {
        PasswordActivity reset = start(PasswordActivity.class);
        type(reset, R.id.edit_text_phone_num, "0911111111");
        reset.findViewById(R.id.rechange_setting_submit).performClick();
        // 0911111111 matches no account, so the server refuses to send a code.
        idleUntil(() -> "This phone number is not registered".equals(ShadowToast.getTextOfLatestToast()));

        type(reset, R.id.edit_text_phone_num, "0912345678");
        // No code was requested for 0912345678, so "0000" is refused and account 10001 keeps its
        // password.
        submit(reset, "0000", "newpass2");
        idleUntil(() -> "Wrong verification code".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("123456", api.state.accounts.get("10001").password);
    }

    @Test
    public void numberCodeAndPasswordAreCheckedBeforeSending() {
        PasswordActivity reset = start(PasswordActivity.class);
        // Five digits are too few, so both the send button and the reset button stop with
        // phone_invalid.
        type(reset, R.id.edit_text_phone_num, "09123");
        reset.findViewById(R.id.rechange_setting_submit).performClick();
        assertEquals(reset.getString(R.string.phone_invalid), ShadowToast.getTextOfLatestToast());
        submit(reset, "1234", "newpass3");
        assertEquals(reset.getString(R.string.phone_invalid), ShadowToast.getTextOfLatestToast());

        // Without its leading 0 the number no longer gets phone_invalid, but submit stops with
        // code_send_error.
        type(reset, R.id.edit_text_phone_num, "912345678");
        submit(reset, "1234", "newpass3");
        assertEquals(reset.getString(R.string.code_send_error), ShadowToast.getTextOfLatestToast());

        type(reset, R.id.edit_text_phone_num, "0912345678");
        // With a valid number the checks run in order: the code first, then an empty password,
        // then a five-character password.
        submit(reset, "", "newpass3");
        assertEquals(reset.getString(R.string.set_nplogin_pas), ShadowToast.getTextOfLatestToast());
        submit(reset, "1234", "");
        assertEquals(reset.getString(R.string.password_empty), ShadowToast.getTextOfLatestToast());
        submit(reset, "1234", "12345");
        assertEquals(reset.getString(R.string.password_invalid), ShadowToast.getTextOfLatestToast());
        // After a short wait the old password is still there, so none of these attempts reached
        // the server.
        idleFor(200);
        assertEquals("123456", api.state.accounts.get("10001").password);
    }
}
