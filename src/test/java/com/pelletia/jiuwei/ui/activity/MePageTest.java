package com.pelletia.jiuwei.ui.activity;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.pelletia.jiuwei.AppTest;

import server.State;

/** Base of the me sub-pages' tests: a signed-in user taps a row of the me page and gets its screen. */
public abstract class MePageTest extends AppTest {
    protected State.Account user;
    protected MeActivity me;

    /** Signs the account in and shows the me page. */
    protected void onMePage(String userid) {
        user = signIn(userid);
        me = start(MeActivity.class);
    }

    /** Taps the me page's row and opens the screen it starts. */
    protected Activity open(int row) {
        me.findViewById(row).performClick();
        return next(me);
    }

    /** The rows a list shows, headers and footers aside. */
    protected static int rows(ListView list) {
        return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** The view the list shows for the adapter position (the list must have laid it out). */
    protected static View row(ListView list, int position) {
        View row = list.getChildAt(position + list.getHeaderViewsCount() - list.getFirstVisiblePosition());
        if (row == null) {
            throw new AssertionError("row " + position + " is not shown");
        }
        return row;
    }

    /** A list's "load more" footer. */
    protected static View footer(ListView list) {
        return ((ViewGroup) list.getAdapter().getView(list.getCount() - 1, null, list)).getChildAt(0);
    }
}
