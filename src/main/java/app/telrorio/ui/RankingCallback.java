/*
 * Turns the ranking response into a RinkingBeanResult and routes it to RankingFragment. Errors and
 * null results show the load-failed state, and both paths hide the loading layout. parseResult
 * fully parses the body with Gson only for status 200; any other status yields a result holding
 * just the status and message.
 */
package app.telrorio.ui;

import android.view.View;

import com.google.gson.Gson;
import com.pelletia.jiuwei.bean.RinkingBeanResult;

import java.lang.reflect.Type;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import app.misc.JsonCallback;

class RankingCallback extends JsonCallback<RinkingBeanResult> {
    final RankingFragment fragment;

    RankingCallback(RankingFragment fragment, Type type) {
        super(type);
        this.fragment = fragment;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        fragment.showLoadFailed();
        fragment.loadingLayout.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(RinkingBeanResult response, int id) {
        fragment.loadingLayout.setVisibility(View.GONE);
        if (response != null) {
            fragment.handleResult(response);
        } else {
            fragment.showLoadFailed();
        }
    }

    @Override
    public RinkingBeanResult parseResult(String res) {
        RinkingBeanResult result = null;
        try {
            Gson gson = new Gson();
            JSONObject obj = new JSONObject(res);
            // optInt returns 0 when status is missing or not a number, so such a body takes the
            // else branch with status 0.
            if (obj.optInt("status") == 200) {
                result = gson.fromJson(res, RinkingBeanResult.class);
            } else {
                result = new RinkingBeanResult(obj.optInt("status"),
                        obj.optString("message"));
            }
        } catch (JSONException e) {
            // Invalid JSON leaves result null, so parseResult returns null.
            e.printStackTrace();
        }
        return result;
    }
}
