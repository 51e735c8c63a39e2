/*
 * Tests the me page. One test fills the page from the server data of the account, one checks which
 * screen each row opens, and one checks what the back key does on the me tab. Each icon is checked
 * by the resource it was created from.
 */
package com.pelletia.jiuwei.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.pelletia.jiuwei.AppTest;
import com.pelletia.jiuwei.R;
import com.pelletia.jiuwei.application.MyApplication;

import app.data.StatusHolder;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedHashMap;
import java.util.Map;

public class MeActivityTest extends AppTest {
    /**
     * Reads the resource id the drawable was inflated from, through the Robolectric shadow.
     */
    private static int drawableOf(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void showsTheSignedInUserFromTheServer() {
        signIn("20002");
        // The credit is added after sign-in, so a balance of 1500 can only come from the server,
        // fetched when the page opens.
        api.state.credit("20002", 1500);
        // An unread count of 2 makes the back reminder icon visible.
        StatusHolder.getInstance().setValue(2);
        MeActivity me = start(MeActivity.class);
        TextView balance = me.findViewById(R.id.balance_tv);
        idleUntil(() -> "1500".equals(balance.getText().toString()));
        assertEquals("Jun (anchor)", ((TextView) me.findViewById(R.id.userid_tv)).getText().toString());
        assertEquals(R.drawable.ws_level_u_6, drawableOf(me.findViewById(R.id.level_iv)));
        ImageView vip = me.findViewById(R.id.vip_icon_iv);
        assertEquals(View.VISIBLE, vip.getVisibility());
        assertEquals(R.drawable.ws_level_e_3, drawableOf(vip));
        assertEquals(R.drawable.male, drawableOf(me.findViewById(R.id.sex_iv)));
        assertEquals(View.VISIBLE, me.findViewById(R.id.back_remind_iv).getVisibility());
    }

    @Test
    public void eachRowOpensTheScreenItsLabelNames() {
        signIn("10001");
        MeActivity me = start(MeActivity.class);
        // A LinkedHashMap keeps the insertion order, so the rows are tapped in the order they are
        // listed.
        Map<Integer, Class<?>> rows = new LinkedHashMap<>();
        rows.put(R.id.back_bg_iv, NoticesActivity.class);
        rows.put(R.id.right_setting_rl, SettingActivity.class);
        rows.put(R.id.user_avatar_iv, PersonalCenterActivity.class);
        rows.put(R.id.setting_iv, PersonalCenterActivity.class);
        rows.put(R.id.my_live_room, HistoryLookActivity.class);
        rows.put(R.id.message_ll, ChargeActivity.class);
        rows.put(R.id.driver_ll, MyXiuDouActivity.class);
        rows.put(R.id.focus_rl, MyFavoriteActivity.class);
        rows.put(R.id.bind_cars_rl, MyDrivesActivity.class);
        rows.put(R.id.order_rl, MyBalanceHistoryActivity.class);
        rows.put(R.id.rule_tv, WebViewActivity.class);
        for (Map.Entry<Integer, Class<?>> row : rows.entrySet()) {
            me.findViewById(row.getKey()).performClick();
            // The message names the view's resource entry, so a failure shows which row opened the
            // wrong screen.
            assertEquals(me.getResources().getResourceEntryName(row.getKey()), row.getValue().getName(), startedClass(me));
        }
        // The privileges row needs a VIP: without one it explains where to get it.
        me.findViewById(R.id.about_rl).performClick();
        // Account 10001 has no VIP here, so the row opens a hint dialog instead of a screen.
        TextView hint = ShadowDialog.getLatestDialog().findViewById(R.id.content_title);
        assertEquals("\n" + me.getString(R.string.tp_15), hint.getText().toString());
    }

    @Test
    public void backOnTheMeTabReturnsToTheLiveTab() {
        signIn("10001");
        MainActivity main = start(MainActivity.class);
        ((RadioButton) main.findViewById(R.id.rb_tab_me)).setChecked(true);
        // The me screen is started on its own while the main screen's me button is checked. Its
        // back key acts on the radio group and tab host that MyApplication shares.
        MeActivity me = start(MeActivity.class); // the me tab's screen
        me.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(R.id.rb_tab_live, MyApplication.getRadioGroup().getCheckedRadioButtonId());
        assertEquals("live", MyApplication.getTabHost().getCurrentTabTag());
        // Back returns to the live tab without finishing the me screen.
        assertFalse(me.isFinishing());
    }
}
