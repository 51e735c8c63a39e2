/*
 * Loads a page of favorites. parseEmcees builds a FocusedTelrorioBeanResult, filled in full by
 * Gson on status 200 or holding only status and message otherwise. Non-null results go to the
 * activity's handleFavorites.
 */
package com.pelletia.jiuwei.ui.activity;

import android.view.View;

import com.google.gson.Gson;
import com.pelletia.jiuwei.bean.FocusedTelrorioBeanResult;

import java.lang.reflect.Type;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import app.misc.JsonCallback;

class LoadFavoritesCallback extends JsonCallback {
    final MyFavoriteActivity activity;

    LoadFavoritesCallback(MyFavoriteActivity activity, Type type) {
        super(type);
        this.activity = activity;
    }

    @Override
    public Object parseResult(String response) {
        return parseEmcees(response);
    }

    @Override
    public void onResponse(Object result, int id) {
        handleEmcees((FocusedTelrorioBeanResult) result, id);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        this.activity.showNetworkError();
        this.activity.loadingLayout.setVisibility(View.GONE);
        // Stops both list indicators, whichever gesture started the request.
        this.activity.favoriteList.stopLoadMore();
        this.activity.favoriteList.stopRefresh();
        // Undoes the increment made by FavoritesRefreshListener.onLoadMore so the same page is
        // asked for again: a failed request for page 2 sets pageIndex back to 1, and the next pull
        // asks for 2 again, while a refresh stays at 0.
        if (!this.activity.isRefresh && this.activity.pageIndex > 0) {
            this.activity.pageIndex--;
        }
    }

    public void handleEmcees(FocusedTelrorioBeanResult info, int id) {
        if (info != null) {
            this.activity.handleFavorites(info);
        }
    }

    public FocusedTelrorioBeanResult parseEmcees(String response) {
        try {
            Gson gson = new Gson();
            FocusedTelrorioBeanResult result = null;
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.optInt("status") == 200) {
                result = gson.fromJson(response, FocusedTelrorioBeanResult.class);
            } else {
                result = new FocusedTelrorioBeanResult(jsonObject.optInt("status"), jsonObject.optString("message"));
            }
            return result;
        } catch (JSONException e) {
            // Malformed JSON yields null, which handleEmcees drops, so nothing on screen changes
            // from this callback.
            e.printStackTrace();
            return null;
        }
    }
}
