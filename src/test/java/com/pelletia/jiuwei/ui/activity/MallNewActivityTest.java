/*
 * Tests the mall screen's category tabs, the number filter and the header buttons, and also buying
 * through the purchase popup. Tapping a goods name opens a popup, and the purchase button in it
 * sends the order. The result then appears in a new dialog, which awaitDialog waits for. The tests
 * cover a completed purchase, a refusal for balance, a taken number and an expired session, each
 * checked against the server state.
 */
package com.pelletia.jiuwei.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pelletia.jiuwei.AppTest;
import com.pelletia.jiuwei.R;
import com.pelletia.jiuwei.application.UserPrefs;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import server.State;

public class MallNewActivityTest extends AppTest {
    @Test
    public void theFourCategoriesTheNumberFilterAndTheButtons() {
        signIn("10001");
        MallNewActivity mall = start(MallNewActivity.class);
        // The first category, cars, shows by default.
        idleUntil(() -> shows(mall, "Scooter") && shows(mall, "Limousine"));
        mall.findViewById(R.id.mall_city).performClick();
        idleUntil(() -> shows(mall, "Super VIP"));
        // Switching categories replaces the list instead of adding to it.
        assertFalse(shows(mall, "Scooter"));
        mall.findViewById(R.id.mall_guard).performClick();
        idleUntil(() -> shows(mall, "Gold guard"));
        mall.findViewById(R.id.mall_rider).performClick();
        idleUntil(() -> shows(mall, "66666"));

        // The filter keeps the numbers holding the digits; the next page comes filtered as well.
        ((EditText) mall.fragmentTwo.getView().findViewById(R.id.search_edittext)).setText("888");
        idleFor(100);
        assertTrue(shows(mall, "888888"));
        assertFalse(shows(mall, "66666"));
        // Tapping Load more must apply the same filter to the next page.
        clickText(mall.fragmentTwo.getView(), "Load more");
        idleUntil(() -> shows(mall, "88888888"));
        assertFalse(shows(mall, "6666666"));

        mall.findViewById(R.id.charge_button).performClick();
        assertEquals(ChargeActivity.class.getName(), startedClass(mall));
        mall.findViewById(R.id.img_cml).performClick();
        assertEquals(HistoryMallActivity.class.getName(), startedClass(mall));
        mall.findViewById(R.id.notice_button).performClick();
        assertEquals(NoticesActivity.class.getName(), startedClass(mall));
    }

    @Test
    public void aRecreatedMallShowsItsFirstCategoryAlone() {
        signIn("10001");
        ActivityController<MallNewActivity> controller = Robolectric.buildActivity(MallNewActivity.class).setup();
        controller.get().findViewById(R.id.mall_city).performClick();
        idleUntil(() -> shows(controller.get(), "Super VIP"));
        // After recreation the screen shows only the first category again, not the one picked
        // before.
        controller.recreate(); // as the system does, e.g. on a rotation
        idleUntil(() -> shows(controller.get(), "Scooter"));
        assertFalse(shows(controller.get(), "Super VIP"));
    }

    @Test
    public void buyingACarForTwoMonthsDebitsTheBalanceAndKeepsTheCar() {
        // Seeds a balance of 1200 for this purchase.
        api.state.credit("10001", 1200);
        State.Account me = signIn("10001");
        MallNewActivity mall = start(MallNewActivity.class);
        idleUntil(() -> shows(mall, "Scooter"));
        View popup = openBuyPopup(mall, "Scooter");
        popup.findViewById(R.id.tv_purchase_increase).performClick();
        // One increase gives 2 months, totalling 1000.
        assertEquals("1000", ((TextView) popup.findViewById(R.id.tv_purchase_total_price)).getText().toString());
        popup.findViewById(R.id.btn_purchase_goods_item).performClick();

        Dialog dialog = awaitDialog();
        assertEquals("\nPurchase complete", text(dialog, R.id.tv_user_upinfo_dialog));
        // 1200 − 1000 = 200, both locally and on the server.
        assertEquals(200L, (long) UserPrefs.balance.get());
        assertEquals(200L, me.balance());
        List<JsonObject> cars = api.state.equipment.get("10001");
        assertEquals("Scooter", cars.get(0).get("commodityname").getAsString());
        // The bought car is recorded and set as in use, and the purchase is logged at 1000.
        assertEquals("1", cars.get(0).get("isused").getAsString());
        assertEquals("1000", api.state.purchases.get("10001").get(0).get("spendamount").getAsString());
        dialog.findViewById(R.id.tv_user_upinfo_dialog_button).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aPurchaseRefusedForBalanceChangesNothingAndOffersTopUp() {
        // A balance of 100 is too low for the number 88888.
        api.state.credit("10001", 100);
        State.Account me = signIn("10001");
        MallNewActivity mall = start(MallNewActivity.class);
        idleUntil(() -> shows(mall, "Scooter"));
        mall.findViewById(R.id.mall_rider).performClick();
        idleUntil(() -> shows(mall, "88888"));
        openBuyPopup(mall, "88888").findViewById(R.id.btn_purchase_goods_item).performClick();

        Dialog dialog = awaitDialog();
        assertEquals("\nYour balance is not enough, please top up", text(dialog, R.id.tv_user_upinfo_dialog));
        // A refused purchase leaves the balance, the account's number and the purchase log as they
        // were.
        assertEquals(100L, me.balance());
        assertEquals("", me.niceno);
        assertNull(api.state.purchases.get("10001"));
        dialog.findViewById(R.id.tv_user_upinfo_dialog_button).performClick();
        // The dialog button of this refusal opens the top-up screen.
        assertEquals(ChargeActivity.class.getName(), startedClass(mall));
    }

    @Test
    public void aTakenNumberIsShownAndAnExpiredSessionGoesToSignIn() {
        api.state.credit("10001", 10000);
        State.Account me = signIn("10001");
        MallNewActivity mall = start(MallNewActivity.class);
        idleUntil(() -> shows(mall, "Scooter"));
        mall.findViewById(R.id.mall_rider).performClick();
        idleUntil(() -> shows(mall, "66666"));
        // Another account takes 66666 on the server after the list was loaded, so the server
        // refuses it.
        api.state.accounts.get("10002").niceno = "66666";
        openBuyPopup(mall, "66666").findViewById(R.id.btn_purchase_goods_item).performClick();
        Dialog dialog = awaitDialog();
        assertEquals("\nThis number is taken, pick another", text(dialog, R.id.tv_user_upinfo_dialog));
        assertEquals("Pick another", text(dialog, R.id.tv_user_upinfo_dialog_button));
        assertEquals(10000L, me.balance());
        dialog.dismiss();

        // Clearing all sessions makes the next request fail as expired. The screen must send the
        // user to the welcome screen and leave the balance unchanged.
        api.state.sessions.clear();
        openBuyPopup(mall, "99999").findViewById(R.id.btn_purchase_goods_item).performClick();
        idleUntil(() -> WelcomeLoginActivity.class.getName().equals(startedClass(mall)));
        assertEquals(10000L, me.balance());
    }

    /**
     * Returns the content of the latest popup window the application opened, which the tap on the
     * goods name creates.
     */
    static View openBuyPopup(MallNewActivity mall, String goods) {
        clickText(mall.getWindow().getDecorView(), goods);
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /**
     * Takes the dialog that is current before waiting, so an earlier dialog still on screen cannot
     * satisfy the wait.
     */
    static Dialog awaitDialog() {
        Dialog before = ShadowDialog.getLatestDialog();
        idleUntil(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
