/*
 * Main-thread handler for login outcomes on the welcome screen. Codes 2, 3 and 4 each hide the
 * loading layout and set dataReady, so the login buttons respond again. Code 3 also toasts a
 * cancel notice, and code 4 goes on to requestThirdPartyLogin. Other codes are ignored.
 */
package com.pelletia.jiuwei.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.pelletia.jiuwei.R;

class WelcomeLoginHandler extends Handler {
    final WelcomeLoginActivity activity;

    WelcomeLoginHandler(WelcomeLoginActivity welcomeLoginActivity) {
        this.activity = welcomeLoginActivity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 2:
                this.activity.loadingLayout.setVisibility(View.GONE);
                // Restores the dataReady flag that the login click listeners cleared.
                this.activity.dataReady = true;
                return;
            case 3:
                this.activity.loadingLayout.setVisibility(View.GONE);
                this.activity.dataReady = true;
                this.activity.showToast(this.activity.getString(R.string.login_cancel));
                return;
            case 4:
                this.activity.loadingLayout.setVisibility(View.GONE);
                this.activity.dataReady = true;
                this.activity.requestThirdPartyLogin();
                return;
            default:
                return;
        }
    }
}
