/*
 * Opens ChangeCountryActivity with the current country code as the "countryno" extra and request
 * code 1, so the chosen country comes back through PasswordActivity's result handling.
 */
package com.pelletia.jiuwei.ui.activity;

import android.content.Intent;
import android.view.View;

// 国家代码
class CountryCodeClickListener implements View.OnClickListener {

    final PasswordActivity passwordActivity;

    CountryCodeClickListener(PasswordActivity activity) {
        passwordActivity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(passwordActivity.getApplicationContext(), ChangeCountryActivity.class);
        intent.putExtra("countryno", passwordActivity.countryCode);
        passwordActivity.startActivityForResult(intent, 1);
    }
}
