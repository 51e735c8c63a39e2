/*
 * Handles the share-info response. With status 200 it stores the ShareBean on the activity and
 * opens the share dialog, passing refreshList along. Any other status toasts the message.
 */
package com.pelletia.jiuwei.ui.activity;

import com.pelletia.jiuwei.bean.ShareBean;

import java.lang.reflect.Type;

import app.misc.JsonCallback;
import app.common.ToastUtil;

class ShareCallback extends JsonCallback {
    final boolean refreshList;

    final BaseLiveActivity chatActivity;

    ShareCallback(BaseLiveActivity baseChatActivity, Type genericType, boolean z) {
        super(genericType);
        this.chatActivity = baseChatActivity;
        this.refreshList = z;
    }

    @Override
    public void onResponse(Object object, int i) {
        handleShareResult((ShareBean) object, i);
    }

    public void handleShareResult(ShareBean shareBean, int i) {
        // The bean is stored before the dialog opens, so code that reads shareBean later sees this
        // response.
        if (shareBean.getStatus() == 200) {
            ((BaseLiveActivity) this.chatActivity).shareBean = shareBean;
            this.chatActivity.showShareDialog(shareBean, this.refreshList);
            return;
        }
        ToastUtil.show(shareBean.getMessage());
    }
}
