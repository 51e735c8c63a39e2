/*
 * Handles the reply to a favorite toggle request: the JsonCallback base parses it into the given
 * Type, a non-null result goes to handleToggle, and a failed call only shows the network-error
 * toast.
 */
package com.pelletia.jiuwei.ui.activity;

import com.pelletia.jiuwei.bean.FocusedTelrorioBeanResult;

import java.lang.reflect.Type;

import okhttp3.Call;

import app.misc.JsonCallback;

class FavoriteToggleCallback extends JsonCallback {
    final MyFavoriteActivity activity;

    FavoriteToggleCallback(MyFavoriteActivity activity, Type type) {
        super(type);
        this.activity = activity;
    }

    @Override
    public void onResponse(Object result, int id) {
        handleEmcees((FocusedTelrorioBeanResult) result, id);
    }

    public void handleEmcees(FocusedTelrorioBeanResult info, int id) {
        if (info != null) {
            this.activity.handleToggle(info);
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        this.activity.showNetworkError();
    }
}
