/*
 * Clears local cache data on click: it shows loading, posts an image-request resume, pauses image
 * requests, deletes the current user's search history, resets caches, then hides loading and shows
 * a toast.
 */
package com.pelletia.jiuwei.ui.activity;

import android.view.View;

import app.core.AppContext;
import app.data.CacheResetHelper;
import app.imageloader.ImageLoader;

import com.pelletia.jiuwei.application.UserPrefs;
import com.pelletia.jiuwei.db.LocalDataStore;

// 清除本地缓存数据点击监听器
class LogoutClickListener implements View.OnClickListener {
    final SettingActivity activity;

    LogoutClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadingLayout.setVisibility(View.VISIBLE);
        AppContext.getInstance().getMainHandler().post(new LogoutRunnable(this)); // Glide takes resumeRequests on the main thread only
        // The resume is posted to the main handler, so it runs on a later main-loop pass, after
        // this pause.
        ImageLoader.pauseRequests(activity);
        new LocalDataStore(activity).deleteSearchHistoryByUser(UserPrefs.userId.get());
        CacheResetHelper.clearAll();
        activity.loadingLayout.setVisibility(View.GONE);
        activity.showToast(activity.getString(2131100044));
    }
}
