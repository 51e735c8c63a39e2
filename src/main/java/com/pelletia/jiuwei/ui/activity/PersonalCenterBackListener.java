/*
 * Finishes PersonalCenterActivity when its back control is clicked.
 */
package com.pelletia.jiuwei.ui.activity;

import android.view.View;

// 返回事件
class PersonalCenterBackListener implements View.OnClickListener {

    final PersonalCenterActivity personalCenterActivity;

    PersonalCenterBackListener(PersonalCenterActivity activity) {
        personalCenterActivity = activity;
    }

    @Override
    public void onClick(View v) {
        personalCenterActivity.finish();
    }
}
