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
    public void openingANoticeMarksItReadAndDeletingRemovesIt() {
        JsonObject old = api.state.message("10001", "Welcome", "Welcome to the app");
        JsonObject news = api.state.message("10001", "Your car", "Your car is ready");
        onMePage("10001");
        NoticesActivity notices = (NoticesActivity) open(R.id.back_bg_iv);
        ListView list = notices.listView;
        idleUntil(() -> rows(list) == 2 && shows(notices, "Your car is ready"));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.iv_unread2).getVisibility());

        row(list, 0).performClick();
        NoticesDetailActivity detail = (NoticesDetailActivity) next(notices);
        assertTrue(shows(detail, "Your car is ready"));
        idleUntil(() -> "1".equals(news.get("read").getAsString()));
        idleUntil(() -> row(list, 0).findViewById(R.id.iv_unread2).getVisibility() == View.GONE);
        assertEquals("0", old.get("read").getAsString());

        detail.findViewById(R.id.right_button_view).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(R.id.label_message_text)).getText().toString()
                .contains(detail.getString(R.string.notice_detail_delete_success)));
        dialog.findViewById(R.id.btn_confirm).performClick();
        assertTrue(detail.isFinishing());
        idleUntil(() -> rows(list) == 1);
        assertFalse(shows(notices, "Your car is ready"));
        assertEquals(1, api.state.messages.get("10001").size());
        assertEquals("Welcome", api.state.messages.get("10001").get(0).get("title").getAsString());
    }
}
