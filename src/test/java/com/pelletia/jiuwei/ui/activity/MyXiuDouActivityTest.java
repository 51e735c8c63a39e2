package com.pelletia.jiuwei.ui.activity;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.TextView;

import com.pelletia.jiuwei.R;
import com.pelletia.jiuwei.application.UserPrefs;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class MyXiuDouActivityTest extends MePageTest {
    private MyXiuDouActivity page;
    private ListView moneyToBeans;

    /** The wallet of a user with that money: the rules of both types shown, the first tab's list. */
    private void openWallet(long money) {
        api.state.credit("10001", money);
        onMePage("10001");
        page = (MyXiuDouActivity) open(R.id.driver_ll);
        idleUntil(() -> String.valueOf(money).equals(text(R.id.my_xiudou_exchanged)) && shows(page, "100 xb") && shows(page, "100 coins"));
        assertEquals("0", text(R.id.my_xiudou_value));
        moneyToBeans = ((ViewPager) page.findViewById(R.id.pagers)).getChildAt(0).findViewById(R.id.exchange_listview);
    }

    @Test
    public void exchangeMoneyForBeans() {
        openWallet(100);
        tap(1); // 50 of money for 500 beans
        idleUntil(() -> "500".equals(text(R.id.my_xiudou_value)));
        assertEquals("50", text(R.id.my_xiudou_exchanged));
        assertEquals(page.getString(R.string.exchange_success), ShadowToast.getTextOfLatestToast());
        assertEquals(50, user.balance());
        assertEquals("500", user.xiuBean);
        tap(1); // the other 50: all that is left
        idleUntil(() -> "1000".equals(text(R.id.my_xiudou_value)));
        assertEquals(0L, (long) UserPrefs.balance.get());

        // Re-created as the system does on a rotation: both pages come back with their rules.
        ActivityController<MyXiuDouActivity> again = Robolectric.buildActivity(MyXiuDouActivity.class).setup();
        idleUntil(() -> shows(again.get(), "100 xb") && shows(again.get(), "100 coins"));
        again.recreate();
        idleUntil(() -> shows(again.get(), "100 xb") && shows(again.get(), "100 coins"));
    }

    @Test
    public void exchangeRefusedWhenShort() {
        openWallet(30);
        tap(1); // 50: the phone sees the balance is short and sends nothing
        assertEquals(page.getString(R.string.balance_not_enough), ShadowToast.getTextOfLatestToast());
        api.state.spend(user, 30); // spent elsewhere since the page loaded
        tap(0); // 10: the server refuses and nothing moves
        idleUntil(() -> "Not enough balance".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, user.balance());
        assertEquals("0", user.xiuBean);
    }

    private void tap(int position) {
        moneyToBeans.performItemClick(moneyToBeans.getAdapter().getView(position, null, moneyToBeans), position, position);
    }

    private String text(int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }
}
