/*
 * Confirm-button handler that uploads the file at activity.tempFilePath through
 * ApiRequests.modifyHeadPic. It passes cropType, which PhotoUploadCallback reads as well. If no
 * file exists, the click is ignored. Otherwise the button stays disabled until the callback
 * re-enables it.
 */
package com.pelletia.jiuwei.ui.activity;

import android.view.View;

import app.api.ApiRequests;
import app.util.FileUtil;

import com.pelletia.jiuwei.bean.UploadImageResult;

import java.io.File;

class PhotoUploadClickListener implements View.OnClickListener {
    final PhotoActivity activity;

    PhotoUploadClickListener(PhotoActivity activityRef) {
        this.activity = activityRef;
    }

    @Override
    public void onClick(View v) {
        if (!FileUtil.exists(activity.tempFilePath)) {
            return;
        }
        activity.takePhoto();
        activity.confirmButton.setEnabled(false);

        ApiRequests.modifyHeadPic(new File(activity.tempFilePath), activity.cropType)
                .execute(new PhotoUploadCallback(this, UploadImageResult.class));
    }
}
