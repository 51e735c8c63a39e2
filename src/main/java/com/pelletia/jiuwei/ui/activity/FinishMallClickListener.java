/*
 * Closes the mall detail page when its exit control is clicked.
 */
package com.pelletia.jiuwei.ui.activity;

import android.view.View;

/**
 * 退出商城页事件
 */
class FinishMallClickListener implements View.OnClickListener {

    final MallDetailActivity activity;

    FinishMallClickListener(MallDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
