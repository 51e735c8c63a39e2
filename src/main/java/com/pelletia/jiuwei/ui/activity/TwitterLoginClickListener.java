/*
 * Starts Twitter sign-in on the welcome screen through ShareSDK. The dataReady flag makes taps
 * ignored while a login is in progress.
 */
package com.pelletia.jiuwei.ui.activity;

import android.view.View;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.twitter.Twitter;

import app.util.CommonUtils;

class TwitterLoginClickListener implements View.OnClickListener {
    final WelcomeLoginActivity activity;

    TwitterLoginClickListener(WelcomeLoginActivity welcomeLoginActivity) {
        this.activity = welcomeLoginActivity;
    }

    public void onClick(View view) {
        // dataReady is cleared and pendingLogin set before authorizing. WelcomeLoginHandler sets
        // dataReady back to true when the login ends.
        if (this.activity.dataReady) {
            this.activity.dataReady = false;
            this.activity.pendingLogin = true;
            Platform platform = ShareSDK.getPlatform(Twitter.NAME);
            if (CommonUtils.isPackageInstalled(this.activity.getApplicationContext(), "com.twitter.android")) {
                platform.removeAccount(true);
            } else {
                // The stored account is cleared in either branch, so authorization starts without
                // a cached session.
                platform.removeAccount(true);
            }
            WelcomeLoginActivity.authorize(this.activity, platform);
            // After authorizing, any stored Facebook account is also cleared when the Facebook app
            // package is not installed.
            if (!CommonUtils.isPackageInstalled(this.activity.getApplicationContext(), "com.facebook.katana")) {
                ShareSDK.getPlatform(Facebook.NAME).removeAccount(true);
            }
        }
    }
}
