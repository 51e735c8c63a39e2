/*
 * Opens the balance history page from the personal page and passes it the user's current balance.
 */
package com.pelletia.jiuwei.ui.activity;

import android.content.Intent;
import android.view.View;

import app.data.UserManager;

/**
 * 进入余额明细页面
 */
class BalanceHistoryClickListener implements View.OnClickListener {

    final MeActivity activity;

    BalanceHistoryClickListener(MeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, MyBalanceHistoryActivity.class);
        // The balance is read from UserManager at click time, so the new page gets the value held
        // then, not one cached in the listener.
        intent.putExtra("balance", UserManager.getInstance().getUserInfo().getBalance());
        activity.startActivity(intent);
    }

}
