/*
 * Tests of the purchase-records screen, run against the local API server. One test buys an item in
 * the mall and follows it to the records and to the charge screen's balance. The other pages
 * through seeded records and checks the empty state, a next page that failed and then succeeds,
 * and the error shown with the server down.
 */
package com.pelletia.jiuwei.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.JsonObject;
import com.pelletia.jiuwei.AppTest;
import com.pelletia.jiuwei.R;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.ApiServer;

public class HistoryMallActivityTest extends AppTest {
    @Test
    public void aPurchaseShowsInTheRecordsAndTheNewBalanceOnTheChargeScreen() {
        // The balance works out as follows: 800 is credited, the Scooter costs 500 (listed as
        // -500), and 300 is left for the charge screen.
        api.state.credit("10001", 800);
        signIn("10001");
        MallNewActivity mall = start(MallNewActivity.class);
        idleUntil(() -> shows(mall, "Scooter"));
        MallNewActivityTest.openBuyPopup(mall, "Scooter").findViewById(R.id.btn_purchase_goods_item).performClick();
        MallNewActivityTest.awaitDialog().dismiss();

        mall.findViewById(R.id.img_cml).performClick();
        HistoryMallActivity records = (HistoryMallActivity) next(mall);
        idleUntil(() -> shows(records, "Scooter"));
        assertTrue(shows(records, "-500"));
        assertTrue(shows(records, "Car"));
        mall.findViewById(R.id.charge_button).performClick();
        ChargeActivity charge = (ChargeActivity) next(mall);
        assertTrue(shows(charge, "300"));
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void recordsArePagedAndShowTheEmptyAndNetworkErrorStates() throws Exception {
        signIn("10001");
        HistoryMallActivity empty = start(HistoryMallActivity.class);
        idleUntil(() -> shows(empty, "No purchase records yet"));

        List<JsonObject> bought = new ArrayList<>();
        for (int i = 1; i <= 11; i++) {
            JsonObject record = new JsonObject();
            record.addProperty("giftname", "Car " + i);
            record.addProperty("spendamount", "500");
            record.addProperty("status", "1");
            record.addProperty("type", "2");
            // Inserting at index 0 reverses the order, so "Car 11" is first in the list handed to
            // the server.
            bought.add(0, record);
        }
        api.state.purchases.put("10001", bought);
        HistoryMallActivity records = start(HistoryMallActivity.class);
        // The first page holds 10 of the 11 records. The adapter counts two items beyond the
        // records.
        idleUntil(() -> records.listView.getAdapter().getCount() == 10 + 2);
        int port = api.port();
        api.stop();
        clickText(records.listView, "Load more");
        idleUntil(() -> records.emptyLayout.getVisibility() == View.VISIBLE); // the next page failed
        // The restarted server needs a new sign-in and the records again before Load more can
        // bring the eleventh.
        api = ApiServer.start(port);
        signIn("10001");
        api.state.purchases.put("10001", bought);
        clickText(records.listView, "Load more");
        idleUntil(() -> records.listView.getAdapter().getCount() == 11 + 2);

        api.stop();
        // With the server down, a new screen shows the empty layout and the network-error toast
        // instead of records.
        HistoryMallActivity offline = start(HistoryMallActivity.class);
        idleUntil(() -> offline.emptyLayout.getVisibility() == View.VISIBLE);
        assertEquals(offline.getString(R.string.txt_network_error), ShadowToast.getTextOfLatestToast());
    }
}
