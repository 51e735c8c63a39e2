/*
 * Tests the recharge history, opened from the me page. It pages through twelve seeded records, a
 * next page that fails while the server is down, and the top-up link.
 */
package com.pelletia.jiuwei.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pelletia.jiuwei.R;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import server.ApiServer;

public class MyBalanceHistoryActivityTest extends MePageTest {
    @Test
    public void balanceAndRecordsPagedToTheEndAndTheTopUpLink() throws Exception {
        onMePage("10001");
        api.state.credit("10001", 500);
        List<JsonObject> records = new ArrayList<>();
        // The records are added in falling order, with i from 12 down to 1. The first record has
        // amount 1200 and the latest day, and it must show on the first page of 10.
        for (int i = 12; i > 0; i--) {
            JsonObject r = new JsonObject();
            r.addProperty("rechargetime", "2024-01-" + (10 + i) + " 10:00:00");
            r.addProperty("status", "1");
            r.addProperty("showamount", String.valueOf(i * 100));
            records.add(r);
        }
        api.state.recharges.put("10001", records);
        MyBalanceHistoryActivity page = (MyBalanceHistoryActivity) open(R.id.order_rl);
        idleUntil(() -> rows(page.recordList) == 10);
        assertEquals("500", ((TextView) page.findViewById(R.id.money_tv)).getText().toString());
        assertTrue(shows(page, "2024-01-22 10:00:00"));

        int port = api.port();
        // Stopping the server makes the next-page request fail, which brings up the empty layout.
        api.stop();
        footer(page.recordList).performClick();
        idleUntil(() -> page.emptyLayout.getVisibility() == View.VISIBLE); // the next page failed
        // The restarted server uses the same port but keeps none of the old state, so the account
        // signs in again and the records are seeded again.
        api = ApiServer.start(port);
        signIn("10001");
        api.state.recharges.put("10001", records);
        footer(page.recordList).performClick();
        idleUntil(() -> rows(page.recordList) == 12);
        // 12 rows fill a full page of 10 plus 2 more, so the footer is hidden.
        assertEquals("the last page ends loading more", View.GONE, footer(page.recordList).getVisibility());

        page.findViewById(R.id.title_right_bt).performClick();
        assertEquals(ChargeActivity.class.getName(), startedClass(page));
    }
}
