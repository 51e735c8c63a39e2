/*
 * Drives the garage screen opened from the me page against the test server, and checks that
 * tapping a car changes which car is in use. The server's car list is seeded with the same
 * JsonObject instances that the test reads afterwards, so each assertion sees the server's own
 * edit of isused. Each tap raises a tip dialog, and tip must close that dialog before the next tap
 * so the following wait finds the new one.
 */
package com.pelletia.jiuwei.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pelletia.jiuwei.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MyDrivesActivityTest extends MePageTest {
    @Test
    public void switchClearAndChooseTheCarInUse() {
        // Red starts in use ("1") and blue does not ("0"), so each tap below begins from a known
        // state.
        List<JsonObject> cars = new CopyOnWriteArrayList<>(List.of(car("c1", "Red car", "1"), car("c2", "Blue car", "0")));
        api.state.equipment.put("10001", cars);
        onMePage("10001");
        MyDrivesActivity page = (MyDrivesActivity) open(R.id.bind_cars_rl);
        ListView list = page.findViewById(R.id.refresh_list);
        idleUntil(() -> shows(page, "Blue car"));
        assertEquals(2, rows(list));

        // Tapping blue, which is not in use, puts it in use and takes red out of use, so only one
        // car is in use at a time.
        row(list, 1).performClick();
        tip(page, R.string.my_cars_10);
        assertEquals("0", cars.get(0).get("isused").getAsString());
        assertEquals("1", cars.get(1).get("isused").getAsString());

        // A second tap on the car already in use clears it, which leaves neither car in use.
        row(list, 1).performClick();
        tip(page, R.string.my_cars_12);
        assertEquals("0", cars.get(1).get("isused").getAsString());

        // With no car in use, tapping red puts it back in use and shows the same tip as the first
        // tap.
        row(list, 0).performClick();
        tip(page, R.string.my_cars_10);
        assertEquals("1", cars.get(0).get("isused").getAsString());
    }

    /** Waits for the tip dialog with the text, and closes it. */
    private static void tip(MyDrivesActivity page, int text) {
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(R.id.content_title)).getText().toString().contains(page.getString(text)));
        dialog.findViewById(R.id.buy_ok_tv).performClick();
        // Waiting for the dismissal stops a later tip call from matching this dialog while it is
        // still the latest one and still showing.
        idleUntil(() -> !dialog.isShowing());
    }

    private static JsonObject car(String id, String name, String used) {
        JsonObject c = new JsonObject();
        c.addProperty("equipid", id);
        c.addProperty("commodityname", name);
        c.addProperty("expiretime", "2030-01-01 00:00:00");
        c.addProperty("isused", used);
        return c;
    }
}
