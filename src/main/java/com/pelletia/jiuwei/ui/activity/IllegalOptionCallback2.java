/*
 * Handles the response that lists report reasons. With status 200 it shows the report popup,
 * anchored to the rank button, with the first ban group's options. Any other status toasts the
 * server's message.
 */
package com.pelletia.jiuwei.ui.activity;

import com.pelletia.jiuwei.bean.IllegalOptionBean;
import com.pelletia.jiuwei.bean.IllegalOptionBeanResult;

import java.lang.reflect.Type;

import app.misc.JsonCallback;
import app.common.ToastUtil;

class IllegalOptionCallback2 extends JsonCallback {
    final BaseLiveActivity chatActivity;

    IllegalOptionCallback2(BaseLiveActivity baseLiveActivity, Type genericType) {
        super(genericType);
        this.chatActivity = baseLiveActivity;
    }

    @Override
    public void onResponse(Object object, int i) {
        handleIllegalOptions((IllegalOptionBeanResult) object, i);
    }

    public void handleIllegalOptions(IllegalOptionBeanResult illegalOptionBeanResult, int i) {
        // A null result is ignored. With status 200, floatWindow must already exist (PanelCallback
        // creates it) and the ban list must have at least one entry.
        if (illegalOptionBeanResult != null) {
            if (illegalOptionBeanResult.getStatus() == 200) {
                this.chatActivity.floatWindow.show(this.chatActivity.rankButton, ((IllegalOptionBean) illegalOptionBeanResult.getBanList().get(0)).getList(), 0);
            } else {
                ToastUtil.show(illegalOptionBeanResult.getMessage());
            }
        }
    }
}
