/*
 * Handles the reply to the shut-up (mute) request made by UserInfoDialog. A status of 200 calls
 * the dialog's shutUp, which broadcasts the mute. Any other status shows the server's message, and
 * a request error shows the exception text.
 */
package app.dialog;

import java.lang.reflect.Type;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import app.misc.JsonCallback;
import app.common.ToastUtil;

class ShutUpCallback extends JsonCallback {
    final UserInfoDialog owner;

    ShutUpCallback(UserInfoDialog dialog,Type type) {
        super(type);
        this.owner = dialog;
    }

    @Override
    public void onResponse(Object response, int id) {
        // The callback is created with String.class, so the response is a String and can be cast
        // directly.
        handleResponse((String)response, id);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        ToastUtil.show(e.getMessage());
    }

    public void handleResponse(String response, int id) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // optInt gives 0 when "status" is missing, which counts as a failure and shows the
            // "message" text, or an empty string if there is none.
            if (jsonObject.optInt("status") == 200) {
                owner.shutUp();
            } else {
                ToastUtil.show(jsonObject.optString("message"));
            }
        } catch (JSONException e) {
            // Unparseable JSON is only logged, with no feedback to the user.
            e.printStackTrace();
        }
    }
}
