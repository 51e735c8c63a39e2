/*
 * Starts Google+ sign-in on the welcome screen through ShareSDK. The dataReady flag makes taps
 * ignored while a login is in progress.
 */
package com.pelletia.jiuwei.ui.activity;

import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.google.GooglePlus;

import app.util.CommonUtils;

class GooglePlusLoginClickListener implements View.OnClickListener {
    final WelcomeLoginActivity activity;

    GooglePlusLoginClickListener(WelcomeLoginActivity welcomeLoginActivity) {
        this.activity = welcomeLoginActivity;
    }

    public void onClick(View view) {
        // Clearing dataReady and setting pendingLogin before authorize blocks a second tap.
        // WelcomeLoginHandler restores dataReady afterwards.
        if (this.activity.dataReady) {
            this.activity.dataReady = false;
            this.activity.pendingLogin = true;
            Platform platform = ShareSDK.getPlatform(GooglePlus.NAME);
            if (CommonUtils.isPackageInstalled(this.activity.getApplicationContext(), "com.google.android.apps.plus")) {
                // The stored account is cleared in either branch before authorizing.
                platform.removeAccount(true);
            } else {
                platform.removeAccount(true);
            }
            WelcomeLoginActivity.authorize(this.activity, platform);
        }
    }
}
