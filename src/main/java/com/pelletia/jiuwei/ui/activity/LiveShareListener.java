/*
 * ShareSDK callback for sharing the live room. On success it toasts and records the share with the
 * server, tagged by platform. On error it toasts the throwable's messages, and cancel does
 * nothing.
 */
package com.pelletia.jiuwei.ui.activity;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.google.GooglePlus;
import cn.sharesdk.twitter.Twitter;

import com.pelletia.jiuwei.R;

import java.io.IOException;
import java.util.HashMap;

import app.api.ApiRequests;
import app.common.ToastUtil;

class LiveShareListener implements PlatformActionListener {
    final BaseLiveActivity chatActivity;

    LiveShareListener(BaseLiveActivity baseLiveActivity) {
        this.chatActivity = baseLiveActivity;
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        ToastUtil.show(this.chatActivity.getString(R.string.share_success));
        // The platform code comes from the name suffix: Facebook gives "1", Twitter "3",
        // GooglePlus "2" and any other platform "4". A Twitter share, for example, is recorded as
        // "3".
        String str = platform.getName().endsWith(Facebook.NAME) ? "1" : platform.getName().endsWith(Twitter.NAME) ? "3" : platform.getName().endsWith(GooglePlus.NAME) ? "2" : "4";
        try {
            // A failure to record the share throws IOException, which is only printed, so the user
            // still sees the success toast.
            ApiRequests.addShareRecord(this.chatActivity.userInfo.getUserid(), this.chatActivity.getRoomType(), str).execute();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCancel(Platform platform, int i) {
    }

    @Override
    public void onError(Platform platform, int i, Throwable th) {
        ToastUtil.show(th.getMessage() + ";" + th.getLocalizedMessage());
    }
}
