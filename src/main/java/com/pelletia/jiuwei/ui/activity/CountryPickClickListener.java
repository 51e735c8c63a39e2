/*
 * Click handler that opens ChangeCountryActivity for a result, passing the current countryCode
 * under the "countryno" extra. The request code 1 identifies this request when the result returns
 * to RegisterActivity.
 */
package com.pelletia.jiuwei.ui.activity;

import android.content.Intent;
import android.view.View;

class CountryPickClickListener implements View.OnClickListener {
    final RegisterActivity activity;

    CountryPickClickListener(RegisterActivity activityRef) {
        this.activity = activityRef;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.getApplicationContext(), ChangeCountryActivity.class);
        intent.putExtra("countryno", activity.countryCode);
        activity.startActivityForResult(intent, 1);
    }
}
