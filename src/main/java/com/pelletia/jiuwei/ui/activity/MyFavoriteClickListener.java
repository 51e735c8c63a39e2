/*
 * Opens the favorites page from the personal page.
 */
package com.pelletia.jiuwei.ui.activity;

import android.content.Intent;
import android.view.View;

/**
 * 我的收藏
 */
class MyFavoriteClickListener implements View.OnClickListener {

    final MeActivity activity;

    MyFavoriteClickListener(MeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, MyFavoriteActivity.class));
    }

}
