/*
 * Exercises ChargeActivity's recharge channels against the test API server. open() credits account
 * 10001, signs it in and waits for the first channel's form. The tests then switch channel tabs
 * with pick(), fill the shown fragment's fields through view(), and choose entries from dialog
 * lists. Afterwards they check the orders in api.state.recharges, the balance kept by the server
 * and in UserPrefs, toasts, sent SMS and started screens. In the card, Alipay and SMS tests the
 * balance ends where it started, since the answers are refused, unpaid or only sent.
 */
package com.pelletia.jiuwei.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.telephony.SmsManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelletia.jiuwei.AppTest;
import com.pelletia.jiuwei.R;
import com.pelletia.jiuwei.application.UserPrefs;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import server.ApiServer;
import server.State;

/**
 * A tall screen lets the lists lay out more rows as child views. pick() only searches rows that
 * exist as children.
 */
@Config(qualifiers = "h1000dp")
public class ChargeActivityTest extends AppTest {
    /**
     * Set by open(), so a test can read the account's balance as the server holds it.
     */
    private State.Account me;

    /**
     * The balance is set both on the server and in the prefs, so the screen and the server start
     * from the same value. "Phone card" is the label of the first channel's form.
     */
    private ChargeActivity open(long balance) {
        api.state.credit("10001", balance);
        me = signIn("10001");
        UserPrefs.balance.set(balance);
        ChargeActivity charge = start(ChargeActivity.class);
        idleUntil(() -> shows(charge, "Phone card"));
        return charge;
    }

    /** Clicks the row showing the text in a list (the channel tabs, a dialog's choices). */
    private static void pick(ListView list, String text) {
        // Only rows that are laid out are searched. The item position is the first visible
        // position plus the child index.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (has(row, text)) {
                list.performItemClick(row, list.getFirstVisiblePosition() + i, i);
                // A short idle lets the fragment swap or the dialog dismissal take effect.
                idleFor(50);
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /**
     * Searches depth-first for an exact text match. Unlike AppTest.find, it does not check whether
     * a view is shown.
     */
    private static boolean has(View v, String text) {
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (has(((ViewGroup) v).getChildAt(i), text)) {
                return true;
            }
        }
        return v instanceof TextView && ((TextView) v).getText().toString().equals(text);
    }

    /** The view of that id in the channel shown (the last one opened; the channel fragments share ids). */
    private static View view(ChargeActivity charge, int id) {
        // Looking from the activity could find a view with the same id in another channel
        // fragment. Looking inside the fragment in the container avoids that.
        return charge.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getView().findViewById(id);
    }

    private static ListView dialogList(int id) {
        // Gives the dialog opened by the last click time to show before it is read.
        idleFor(50);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return (ListView) dialog.findViewById(id);
    }

    /** The unpaid order the app opened: the web view loads the server's pay page, which says so. */
    private void assertOpensUnpaidPage(ChargeActivity charge, String title) throws Exception {
        // next() opens the started screen for real, so its WebView loads a URL.
        Activity web = next(charge);
        assertEquals(WebViewActivity.class, web.getClass());
        assertTrue(shows(web, title));
        String url = shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(api.url()));
        // Fetches the loaded page straight from the server to read the order's status.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("Status: unpaid"));
        }
    }

    @Test
    public void theChannelsAreTabsBesideTheBalanceAndHelpOpensTheHelpPage() {
        // The splash screen runs to its end first, so the data it loads is in place when the
        // charge screen opens.
        SplashActivity splash = start(SplashActivity.class);
        idleUntil(splash::isFinishing);
        ChargeActivity charge = open(1234);
        for (String tab : new String[] {"Game card", "Bank", "Visa", "SMS", "Alipay"}) {
            assertTrue(tab, shows(charge, tab));
        }
        // This shows the 1234 that open() put in UserPrefs.balance.
        assertEquals("1234", ((TextView) charge.findViewById(R.id.money_value)).getText().toString());
        assertTrue(shows(charge, "10,000 VND = 100 coins"));
        // Switching to Alipay replaces the rate line of the first channel.
        pick((ListView) charge.findViewById(R.id.list_amount), "Alipay");
        assertTrue(shows(charge, "1 CNY = 10 coins"));

        charge.findViewById(R.id.btn_help).performClick();
        Intent help = shadowOf(charge).getNextStartedActivity();
        assertEquals(api.url() + "/Home/Page/chargeHelp", help.getStringExtra("url"));
        assertEquals("Top-up help", help.getStringExtra("title"));
    }

    @Test
    public void signedOutItSaysSoAndAfterALoadErrorItRetries() throws Exception {
        // No signIn here, so the screen shows the signed-out state and later starts
        // WelcomeLoginActivity.
        ChargeActivity signedOut = start(ChargeActivity.class);
        assertTrue(shows(signedOut, "Not signed in"));
        idleUntil(() -> WelcomeLoginActivity.class.getName().equals(startedClass(signedOut)));

        // The port is kept so that a later server can listen where the app's host settings already
        // point.
        int port = api.port();
        api.stop();
        // With the server stopped, the channel load fails.
        signIn("10001");
        ChargeActivity charge = start(ChargeActivity.class);
        idleUntil(() -> shows(charge, "Loading failed, tap to retry"));
        // The new ApiServer has its own state, so the account is signed in again to get a session
        // that this server knows.
        api = ApiServer.start(port);
        signIn("10001");
        // The retry control is btn_next, and it loads the channels again.
        charge.findViewById(R.id.btn_next).performClick();
        idleUntil(() -> shows(charge, "Phone card"));
        assertFalse(shows(charge, "Loading failed, tap to retry"));
    }

    @Test
    public void aCallingCardIsSentOnceBothFieldsAreFilledAndIsRefused() {
        ChargeActivity charge = open(50);
        TextView submit = (TextView) view(charge, R.id.recharge_sumbit_btn);
        // Submit is enabled only while both the card number and the serial fields are non-empty.
        // The steps below empty and refill each field in turn.
        assertFalse(submit.isEnabled());
        ((TextView) view(charge, R.id.recharge_money)).setText("1234 5678 9012");
        assertFalse(submit.isEnabled());
        ((TextView) view(charge, R.id.recharge_account)).setText("SN0001");
        assertTrue(submit.isEnabled());
        ((TextView) view(charge, R.id.recharge_money)).setText("");
        assertFalse(submit.isEnabled());
        ((TextView) view(charge, R.id.recharge_account)).setText("SN0001");
        ((TextView) view(charge, R.id.recharge_money)).setText("1234 5678 9012");
        assertTrue(submit.isEnabled());
        ((TextView) view(charge, R.id.recharge_account)).setText("");
        ((TextView) view(charge, R.id.recharge_money)).setText("1234 5678 9013");
        assertFalse(submit.isEnabled());
        ((TextView) view(charge, R.id.recharge_account)).setText("SN0001");

        view(charge, R.id.recharge_seller).performClick();
        // Choosing Mobifone is what gives the order the sellerid "2" checked below.
        pick(dialogList(R.id.dialog_amount_list), "Mobifone");
        assertEquals("Mobifone", ((TextView) view(charge, R.id.recharge_seller_text)).getText().toString());
        submit.performClick();
        // String.valueOf turns a missing toast into "null", so startsWith never runs on null.
        idleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("The card was refused"));
        JsonObject order = api.state.recharges.get("10001").get(0);
        assertEquals("2", order.get("sellerid").getAsString());
        // The refused card leaves the balance at 50 on the server, in the prefs and on screen.
        assertEquals(50L, me.balance());
        assertEquals(50L, (long) UserPrefs.balance.get());
        assertTrue(shows(charge, "50"));
    }

    @Test
    public void theBankChannelOpensItsUnpaidPayPageForTheChosenAmount() throws Exception {
        ChargeActivity charge = open(0);
        pick((ListView) charge.findViewById(R.id.list_amount), "Bank");
        view(charge, R.id.layout_charge_way_amount).performClick();
        pick(dialogList(R.id.dialog_amount_list), "1000");
        // The amount picked as "1000" is shown as "100000VND" and stored on the order as 100000.
        assertEquals("100000VND", ((TextView) view(charge, R.id.tv_charge_way_amount)).getText().toString());
        view(charge, R.id.btn_charge_action).performClick();
        // The test waits for both the stored order and a toast before checking the pay page.
        idleUntil(() -> api.state.recharges.containsKey("10001") && ShadowToast.getTextOfLatestToast() != null);
        assertEquals("100000", api.state.recharges.get("10001").get(0).get("amount").getAsString());
        assertOpensUnpaidPage(charge, "Online payment");
        assertEquals(0L, me.balance());
    }

    @Test
    public void visaOpensItsUnpaidPayPageAndSmsTextsTheShortCode() throws Exception {
        ChargeActivity charge = open(0);
        pick((ListView) charge.findViewById(R.id.list_amount), "Visa");
        view(charge, R.id.btn_charge_action).performClick();
        idleUntil(() -> api.state.recharges.containsKey("10001") && ShadowToast.getTextOfLatestToast() != null);
        // Visa orders carry sellerid "6".
        assertEquals("6", api.state.recharges.get("10001").get(0).get("sellerid").getAsString());
        assertOpensUnpaidPage(charge, "Card payment");

        pick((ListView) charge.findViewById(R.id.list_amount), "SMS");
        view(charge, R.id.layout_charge_way_seller).performClick();
        pick(dialogList(R.id.dialog_amount_list), "Viettel");
        view(charge, R.id.btn_charge_action).performClick();
        // The SMS is read straight after the click, with no idle.
        ShadowSmsManager.TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        assertEquals("9029", sms.getDestinationAddress());
        // The text is "10 " followed by the user id 10001.
        assertEquals("10 10001", sms.getText());
        // Firing the sent intent with RESULT_OK acts as the delivery report, which makes the app
        // show its toast.
        sms.getSentIntent().send(charge, Activity.RESULT_OK, null);
        idleUntil(() -> "The SMS was sent".equals(ShadowToast.getTextOfLatestToast()));
        // The SMS adds no order, so the only one is still the Visa order.
        assertEquals(1, api.state.recharges.get("10001").size());
        assertEquals(0L, me.balance());
    }

    @Test
    public void alipayAnswersUnpaidAndTheBalanceStays() {
        ChargeActivity charge = open(70);
        pick((ListView) charge.findViewById(R.id.list_amount), "Alipay");
        view(charge, R.id.btn_ali_pay_action).performClick();
        idleUntil(() -> "Not paid".equals(ShadowToast.getTextOfLatestToast()));
        // The Alipay order stores showamount "100", and the balance stays at 70.
        assertEquals("100", api.state.recharges.get("10001").get(0).get("showamount").getAsString());
        assertEquals(70L, me.balance());
        assertEquals(70L, (long) UserPrefs.balance.get());
    }

    @Test
    public void aRecreatedScreenShowsItsFirstChannelAlone() {
        signIn("10001");
        // The activity is built with a controller so that recreate() can be called on it.
        ActivityController<ChargeActivity> controller = Robolectric.buildActivity(ChargeActivity.class).setup();
        idleUntil(() -> shows(controller.get(), "Phone card"));
        for (String tab : new String[] {"Bank", "Visa", "SMS", "Alipay"}) {
            pick((ListView) controller.get().findViewById(R.id.list_amount), tab);
        }
        // After recreation only the first channel's rate shows, even though Alipay was picked
        // last.
        controller.recreate(); // as the system does, e.g. on a rotation
        idleUntil(() -> shows(controller.get(), "10,000 VND = 100 coins"));
        assertFalse(shows(controller.get(), "1 CNY = 10 coins"));
    }

    @Test
    public void aChannelTypeWithoutChannelsShowsItsFormEmpty() {
        // Every channel type in the seed is given an empty channel list before the screen loads.
        for (JsonElement type : api.state.seed.getAsJsonArray("rechargeChannels")) {
            type.getAsJsonObject().add("channels", new JsonArray());
        }
        ChargeActivity charge = open(0);
        for (String tab : new String[] {"Bank", "Visa", "SMS"}) {
            pick((ListView) charge.findViewById(R.id.list_amount), tab);
            // With no channels, the ratio line of each form reads "No fee".
            assertEquals(tab, "No fee", ((TextView) view(charge, R.id.tv_charge_way_ratio)).getText().toString());
        }
        pick((ListView) charge.findViewById(R.id.list_amount), "Alipay");
        assertTrue(view(charge, R.id.btn_ali_pay_action).isShown());
    }

    @Test
    public void nothingIsSentUntilTheAgreeBoxIsTicked() {
        ChargeActivity charge = open(0);
        ((CheckBox) charge.findViewById(R.id.check_agree)).setChecked(false);
        pick((ListView) charge.findViewById(R.id.list_amount), "Bank");
        view(charge, R.id.btn_charge_action).performClick();
        // A fixed wait is used because the test checks that nothing happens.
        idleFor(300);
        assertNull(api.state.recharges.get("10001"));
        assertNull(startedClass(charge));
        ((CheckBox) charge.findViewById(R.id.check_agree)).setChecked(true);
        view(charge, R.id.btn_charge_action).performClick();
        // Once the box is ticked again, the same click sends the order.
        idleUntil(() -> api.state.recharges.containsKey("10001"));
    }
}
