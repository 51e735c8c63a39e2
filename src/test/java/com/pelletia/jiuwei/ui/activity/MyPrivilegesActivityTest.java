/*
 * Checks the privileges screen behind the me page's about row. With a VIP record and a matching
 * vipid, the screen lists that VIP's privileges, its badge and its expiry text. Without one, the
 * me page shows a hint dialog and opens no screen.
 */
package com.pelletia.jiuwei.ui.activity;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pelletia.jiuwei.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

public class MyPrivilegesActivityTest extends MePageTest {
    @Test
    public void privilegesOfMyVipAndMyVips() {
        JsonObject vip = new JsonObject();
        vip.addProperty("vipid", "2");
        vip.addProperty("vipname", "Super VIP");
        // This sets expiry one day ahead, because 86400000 ms is 24 hours.
        vip.addProperty("expires", System.currentTimeMillis() + 86400000L);
        vip.addProperty("expiretime", "2099-01-01 00:00:00");
        api.state.vips.put("10001", List.of(vip));
        // The account's vipid matches the record's vipid, "2".
        api.state.accounts.get("10001").vipid = "2";
        onMePage("10001");
        MyPrivilegesActivity page = (MyPrivilegesActivity) open(R.id.about_rl);
        idleUntil(() -> shows(page, "No mute"));
        assertTrue(shows(page, "Super VIP badge"));
        assertTrue(shows(page, "2099-01-01"));
    }

    @Test
    public void withoutAVipTheMePageHints() {
        onMePage("10001");
        me.findViewById(R.id.about_rl).performClick();
        // The dialog is read right after the click with no wait, so the hint dialog is up at once.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(R.id.content_title)).getText().toString().contains(me.getString(R.string.tp_15)));
        assertNull(startedClass(me));
    }
}
