/*
 * Receives the privileges reply, parsed by the JsonCallback base into the given Type, and passes
 * any non-null PrivilegeInfoBeanResult to showResult. A failed request shows only the
 * network-error toast.
 */
package com.pelletia.jiuwei.ui.activity;

import com.pelletia.jiuwei.bean.PrivilegeInfoBeanResult;

import java.lang.reflect.Type;

import okhttp3.Call;

import app.misc.JsonCallback;

class LoadPrivilegesCallback extends JsonCallback {
    final MyPrivilegesActivity activity;

    LoadPrivilegesCallback(MyPrivilegesActivity activity, Type type) {
        super(type);
        this.activity = activity;
    }

    @Override
    public void onResponse(Object result, int id) {
        handlePrivileges((PrivilegeInfoBeanResult) result, id);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        this.activity.showNetworkError();
    }

    public void handlePrivileges(PrivilegeInfoBeanResult result, int id) {
        if (result != null) {
            this.activity.showResult(result);
        }
    }
}
