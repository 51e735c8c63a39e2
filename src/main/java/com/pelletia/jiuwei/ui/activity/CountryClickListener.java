/*
 * Opens the country picker from the login page, passing the current country code and waiting for a
 * result.
 */
package com.pelletia.jiuwei.ui.activity;

import android.content.Intent;
import android.view.View;

/**
 * 登录页选择国家按钮处理
 */
class CountryClickListener implements View.OnClickListener {

    final LoginActivity activity;

    CountryClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.getApplicationContext(), ChangeCountryActivity.class);
        intent.putExtra("countryno", activity.countryCode);
        // Request code 1 comes back to the activity's onActivityResult, where the chosen country
        // is expected.
        activity.startActivityForResult(intent, 1);
    }

}
