/*
 * Applies the sex choice from a dialog: it sets the label, sends an update only when the choice
 * differs from the stored user's sex, and then dismisses the dialog.
 */
package com.pelletia.jiuwei.ui.activity;

import android.app.Dialog;
import android.view.View;

import app.data.UserManager;
import com.pelletia.jiuwei.R;

// 对话框点击事件
class PersonalCenterDialogClickListener implements View.OnClickListener {

    final PersonalCenterActivity personalCenterActivity;
    final Dialog dialog;

    PersonalCenterDialogClickListener(PersonalCenterActivity activity, Dialog dialog) {
        personalCenterActivity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // authStatus "2" shows the female label and any other value the male label. authStatus
        // must be non-null.
        if ("2".equals(personalCenterActivity.authStatus)) {
            personalCenterActivity.authText.setText(personalCenterActivity.getResources().getString(R.string.person_center_sex_femal));
        } else {
            personalCenterActivity.authText.setText(personalCenterActivity.getResources().getString(R.string.person_center_sex_male));
        }
        // Showing loadingLayout before updateUserInfo covers the request. Choosing the same sex
        // again skips the request, but the dialog is still dismissed.
        if (!personalCenterActivity.authStatus.equals(UserManager.getInstance().getUserInfo().getSex())) {
            personalCenterActivity.loadingLayout.setVisibility(View.VISIBLE);
            personalCenterActivity.updateUserInfo();
        }
        dialog.dismiss();
    }
}
