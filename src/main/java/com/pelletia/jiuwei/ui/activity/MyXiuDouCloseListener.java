/*
 * Close button handler for MyXiuDouActivity; a click finishes the activity and does nothing more.
 */
package com.pelletia.jiuwei.ui.activity;

import android.view.View;

class MyXiuDouCloseListener implements View.OnClickListener {
    final MyXiuDouActivity activity;

    MyXiuDouCloseListener(MyXiuDouActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
