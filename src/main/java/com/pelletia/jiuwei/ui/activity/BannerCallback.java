/*
 * Handles the banner-list response for a live screen. A result is stored on the host activity only
 * when it is non-null, has status 200 and carries a non-empty activity list, and only then is the
 * list button made visible.
 */
package com.pelletia.jiuwei.ui.activity;

import android.view.View;

import app.misc.JsonCallback;

import com.pelletia.jiuwei.bean.BannerDataResult;

import java.lang.reflect.Type;

class BannerCallback extends JsonCallback {
    final BaseLiveActivity host;

    BannerCallback(BaseLiveActivity host, Type type) {
        super(type);
        this.host = host;
    }

    @Override
    public void onResponse(Object response, int id) {
        handleBanners((BannerDataResult) response, id);
    }

    public void handleBanners(BannerDataResult result, int id) {
        if (result != null && result.getStatus() == 200 && result.getActivity() != null && result.getActivity().size() > 0) {
            host.activityList = result.getActivity();
            host.activityListButton.setVisibility(View.VISIBLE);
        }
    }
}
