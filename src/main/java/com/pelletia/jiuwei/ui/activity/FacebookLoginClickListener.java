/*
 * Starts Facebook sign-in on the welcome screen through ShareSDK. The activity's dataReady flag
 * guards it, so taps do nothing while a login is in progress.
 */
package com.pelletia.jiuwei.ui.activity;

import android.view.View;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.twitter.Twitter;

import app.util.CommonUtils;

class FacebookLoginClickListener implements View.OnClickListener {
    final WelcomeLoginActivity activity;

    FacebookLoginClickListener(WelcomeLoginActivity welcomeLoginActivity) {
        this.activity = welcomeLoginActivity;
    }

    public void onClick(View view) {
        // dataReady is cleared and pendingLogin set before authorizing. WelcomeLoginHandler sets
        // dataReady back to true when the login ends.
        if (this.activity.dataReady) {
            this.activity.dataReady = false;
            this.activity.pendingLogin = true;
            Platform platform = ShareSDK.getPlatform(Facebook.NAME);
            if (CommonUtils.isPackageInstalled(this.activity.getApplicationContext(), "com.facebook.katana")) {
                // Both branches clear the stored account, so authorization starts without a cached
                // session.
                platform.removeAccount(true);
            } else {
                platform.removeAccount(true);
            }
            WelcomeLoginActivity.authorize(this.activity, platform);
            // After authorizing, any stored Twitter account is also cleared when the Twitter app
            // package is not installed.
            if (!CommonUtils.isPackageInstalled(this.activity.getApplicationContext(), "com.twitter.android")) {
                ShareSDK.getPlatform(Twitter.NAME).removeAccount(true);
            }
        }
    }
}
