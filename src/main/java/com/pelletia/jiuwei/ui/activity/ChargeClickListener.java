/*
 * Records an analytics event and then opens the charge page from the personal page.
 */
package com.pelletia.jiuwei.ui.activity;

import android.view.View;

import app.util.UmengManager;

/**
 * 点击进入充值页面
 */
class ChargeClickListener implements View.OnClickListener {

    final MeActivity activity;

    ChargeClickListener(MeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The event is logged before the charge page starts, so each click is counted even if
        // starting the page fails.
        UmengManager.onEvent(activity, "charge_personal");
        ChargeActivity.start(activity);
    }

}
