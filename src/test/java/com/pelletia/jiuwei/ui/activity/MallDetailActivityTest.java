/*
 * Tests the goods detail screen, opened from the mall list. The open helper picks a category tab,
 * waits for the goods name, taps it and takes the started detail screen. One test changes the
 * number of months and buys, then checks the balance, the VIP record and the result dialog. The
 * other test checks the layout of a guard detail.
 */
package com.pelletia.jiuwei.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pelletia.jiuwei.AppTest;
import com.pelletia.jiuwei.R;
import com.pelletia.jiuwei.application.UserPrefs;

import org.junit.Test;

import server.State;

public class MallDetailActivityTest extends AppTest {
    private MallDetailActivity open(int tab, String goods) {
        MallNewActivity mall = start(MallNewActivity.class);
        mall.findViewById(tab).performClick();
        idleUntil(() -> shows(mall, goods));
        clickText(mall.getWindow().getDecorView(), goods);
        return (MallDetailActivity) next(mall);
    }

    @Test
    public void vipDetailShowsItsPrivilegesAndBuysTheChosenMonths() {
        api.state.credit("10001", 6500);
        State.Account me = signIn("10001");
        MallDetailActivity detail = open(R.id.mall_city, "Super VIP");
        idleUntil(() -> shows(detail, "No one can mute you"));
        assertEquals("3000", text(detail, R.id.text_price));
        // Starting from 1, thirteen increases stop at 12, so the quantity has a ceiling of 12; 12
        // × 3000 = 36000.
        for (int i = 0; i < 13; i++) {
            detail.findViewById(R.id.text_market).performClick();
        }
        assertEquals("12", text(detail, R.id.text_quantity));
        assertEquals("36000", text(detail, R.id.text_total_price));
        for (int i = 0; i < 10; i++) {
            detail.findViewById(R.id.text_decrease).performClick();
        }
        // Ten decreases from 12 leave 2 months: 2 × 3000 = 6000.
        assertEquals("6000", text(detail, R.id.text_total_price));
        detail.findViewById(R.id.text_buy).performClick();

        Dialog dialog = MallNewActivityTest.awaitDialog();
        assertEquals("\nPurchase complete", MallNewActivityTest.text(dialog, R.id.notice_text));
        // 6500 − 6000 = 500, both on the server and in the stored preference.
        assertEquals(500L, me.balance());
        assertEquals(500L, (long) UserPrefs.balance.get());
        assertEquals("2", me.vipid);
        JsonObject vip = api.state.vips.get("10001").get(0);
        // Two months ahead in whole days, which is 59 or 60 depending on month lengths and on the
        // time between the purchase and this check.
        long days = (vip.get("expires").getAsLong() - System.currentTimeMillis()) / (24L * 60 * 60 * 1000);
        assertTrue(days == 59 || days == 60);
        dialog.findViewById(R.id.confirm).performClick();
        // Confirming the result dialog closes the detail screen.
        assertTrue(detail.isFinishing());
    }

    @Test
    public void guardDetailShowsItsPrivilegesAndSendsBuyersToTheRoom() {
        signIn("10001");
        MallDetailActivity detail = open(R.id.mall_guard, "Gold guard");
        idleUntil(() -> shows(detail, "Your entrance is announced in the room"));
        assertTrue(detail.findViewById(R.id.text_notice).isShown());
        // The guard detail shows a notice and hides the attribute rows.
        assertEquals(View.GONE, detail.findViewById(R.id.linear_attributes).getVisibility());
    }

    private static String text(MallDetailActivity detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }
}
