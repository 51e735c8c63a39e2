/*
 * Opens the login page from the welcome page, but only after the welcome page reports that its
 * data is ready.
 */
package com.pelletia.jiuwei.ui.activity;

import android.content.Intent;
import android.view.View;

class LoginClickListener implements View.OnClickListener {
    final WelcomeLoginActivity activity;

    LoginClickListener(WelcomeLoginActivity welcomeLoginActivity) {
        this.activity = welcomeLoginActivity;
    }

    public void onClick(View view) {
        if (this.activity.dataReady) {
            Intent intent = new Intent(this.activity.getApplicationContext(), LoginActivity.class);
            // The flag is passed as the string "1", not a boolean, so the login page must read it
            // as a string extra.
            intent.putExtra("isWelcome", "1");
            this.activity.startActivity(intent);
        }
    }
}
