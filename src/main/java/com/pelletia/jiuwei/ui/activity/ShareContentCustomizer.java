/*
 * Adjusts share parameters for each platform just before ShareSDK sends them. Only Facebook shares
 * are changed.
 */
package com.pelletia.jiuwei.ui.activity;

import android.text.TextUtils;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

class ShareContentCustomizer implements ShareContentCustomizeCallback {
    /**
     * "0" means Facebook shares carry no image. Any other value leaves the image URL as it was
     * set.
     */
    final String imageFlag;

    final BaseLiveActivity chatActivity;

    ShareContentCustomizer(BaseLiveActivity baseLiveActivity, String str) {
        this.chatActivity = baseLiveActivity;
        this.imageFlag = str;
    }

    @Override
    public void onShare(Platform platform, Platform.ShareParams shareParams) {
        // Facebook shares go without an image when the flag is "0"
        if (TextUtils.equals(platform.getName(), Facebook.NAME) && this.imageFlag.equals("0")) {
            shareParams.setImageUrl("");
        }
    }
}
