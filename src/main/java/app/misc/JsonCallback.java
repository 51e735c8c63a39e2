/*
 * Base callback for the HTTP requests here. It reads the response body, passes it through
 * AppUtils.decodeBase64Json and converts the decoded text to the requested type. Subclasses
 * override parseResult or onError. By default, an error shows a network-error toast.
 */
package app.misc;

import com.google.gson.Gson;
import com.pelletia.core.http.okhttp.callback.Callback;
import com.pelletia.jiuwei.R;

import app.common.ToastUtil;
import app.util.AppUtils;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Response;

public abstract class JsonCallback<T> extends Callback<T> {
	Type responseType;

	public JsonCallback(Type responseType) {
		this.responseType = responseType;
	}

	@Override
	public T parseNetworkResponse(Response response, int id) throws IOException {
		String string = response.body().string();
		String decode = AppUtils.decodeBase64Json(string);
		return parseResult(decode);
	}

	public T parseResult(String jsonString) {
		// String and Object targets get the decoded text unchanged. Any other type goes through
		// Gson; for example, UserInfoResult.class yields a UserInfoResult.
		if (responseType.equals(String.class) || responseType.equals(Object.class)) {
			return (T) jsonString;
		}
		Gson gson = new Gson();
		return gson.fromJson(jsonString, responseType);
	}

	@Override
	public void onError(Call call, Exception e, int id) {
		ToastUtil.show(R.string.toast_network_error);
	}
}
