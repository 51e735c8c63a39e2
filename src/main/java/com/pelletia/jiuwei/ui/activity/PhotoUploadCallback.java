/*
 * Handles the head-picture upload started by PhotoUploadClickListener. The success and error paths
 * both first dismiss the loading dialog and re-enable the confirm button that the click disabled.
 * On status 200 the returned URL is stored in UserManager and PhotoActivity closes. Any other
 * status, or an exception, shows its message as a toast and leaves the screen open.
 */
package com.pelletia.jiuwei.ui.activity;

import app.common.ToastUtil;
import app.data.UserManager;
import app.dialog.LoadingDialog;
import app.misc.JsonCallback;

import com.pelletia.jiuwei.bean.UploadImageResult;

import java.lang.reflect.Type;

import okhttp3.Call;

class PhotoUploadCallback extends JsonCallback {
    final PhotoUploadClickListener uploadClick;

    PhotoUploadCallback(PhotoUploadClickListener uploadClick, Type type) {
        super(type);
        this.uploadClick = uploadClick;
    }

    @Override
    public void onResponse(Object response, int id) {
        handleUploadResult((UploadImageResult) response, id);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        LoadingDialog.dismissSafely();
        uploadClick.activity.confirmButton.setEnabled(true);
        ToastUtil.show(e.getMessage());
    }

    public void handleUploadResult(UploadImageResult result, int id) {
        LoadingDialog.dismissSafely();
        uploadClick.activity.confirmButton.setEnabled(true);

        if (result.getStatus() == 200) {
            // cropType 1 stores getImageUrl through setBigheadpic, and any other type stores
            // getAvatarUrl as the avatar.
            if (uploadClick.activity.cropType == 1) {
                UserManager.getInstance().setBigheadpic(result.getImageUrl());
            } else {
                UserManager.getInstance().setAvatar(result.getAvatarUrl());
            }
            // The screen finishes only on success, so after a failure it stays open for another
            // try.
            uploadClick.activity.finish();
        } else {
            ToastUtil.show(result.getMessage());
        }
    }
}
