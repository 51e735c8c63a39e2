/*
 * Follows one notice through the list reached from the me page: its order, its unread mark,
 * opening it, and deleting it from its detail screen. The test keeps references to entries in the
 * server's message list, so it can watch their read flags as the server changes them. Deleting
 * confirms a dialog that finishes the detail screen, and the list then reloads to two rows.
 */
package com.pelletia.jiuwei.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pelletia.jiuwei.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class NoticesActivityTest extends MePageTest {
    @Test
    public void theSeededNoticesNewestFirstOpeningOneMarksItReadAndDeletingRemovesIt() {
        onMePage("10001");
        NoticesActivity notices = (NoticesActivity) open(R.id.back_bg_iv);
        ListView list = notices.listView;
        idleUntil(() -> rows(list) == 3 && shows(notices, "New cars are in the mall"));
        // These are entries 0 and 1 of the server's list, the two newest, and the rows on screen
        // follow the same order.
        JsonObject news = api.state.messages.get("10001").get(0), weekend = api.state.messages.get("10001").get(1);
        assertEquals("New cars", news.get("title").getAsString());
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.iv_unread2).getVisibility());
        assertEquals(View.GONE, row(list, 2).findViewById(R.id.iv_unread2).getVisibility()); // Welcome, read

        row(list, 0).performClick();
        NoticesDetailActivity detail = (NoticesDetailActivity) next(notices);
        assertTrue(shows(detail, "New cars are in the mall"));
        // Opening a notice sets its read flag on the server, and then the row's unread mark goes
        // away.
        idleUntil(() -> "1".equals(news.get("read").getAsString()));
        idleUntil(() -> row(list, 0).findViewById(R.id.iv_unread2).getVisibility() == View.GONE);
        // The second notice stays unread, so opening one notice marks only that notice.
        assertEquals("0", weekend.get("read").getAsString());

        detail.findViewById(R.id.right_button_view).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(R.id.label_message_text)).getText().toString()
                .contains(detail.getString(R.string.notice_detail_delete_success)));
        // Confirming the dialog finishes the detail screen, and the list then reloads without the
        // deleted notice.
        dialog.findViewById(R.id.btn_confirm).performClick();
        assertTrue(detail.isFinishing());
        idleUntil(() -> rows(list) == 2);
        assertFalse(shows(notices, "New cars are in the mall"));
        assertEquals(2, api.state.messages.get("10001").size());
        // With the newest notice removed, the weekend notice moves to the top of the server's
        // list.
        assertEquals("Weekend gifts", api.state.messages.get("10001").get(0).get("title").getAsString());
    }
}
