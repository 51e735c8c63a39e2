/*
 * Close button handler for the favorites screen; a click finishes MyFavoriteActivity and does
 * nothing more.
 */
package com.pelletia.jiuwei.ui.activity;

import android.view.View;

class MyFavoriteCloseListener implements View.OnClickListener {
    final MyFavoriteActivity activity;

    MyFavoriteCloseListener(MyFavoriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
