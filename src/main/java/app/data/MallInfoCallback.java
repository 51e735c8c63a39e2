/*
 * Wraps a caller's JsonCallback for the mall information request. Parsing is delegated to the
 * wrapped callback, and errors pass straight through. Each response goes to the caller first and
 * is then written to MallInfoCache's store under CACHE_KEY plus the getTime value.
 */
package app.data;

import android.text.TextUtils;

import java.lang.reflect.Type;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import app.misc.JsonCallback;

class MallInfoCallback extends JsonCallback {
	final MallInfoCache outer;
	final JsonCallback callback;
	final int requestFlag;
	final String cacheKey;

	MallInfoCallback(MallInfoCache owner, Type responseType,
			JsonCallback callback, int requestFlag, String getTime) {
		super(responseType);
		this.outer = owner;
		this.callback = callback;
		this.requestFlag = requestFlag;
		// cacheKey holds only the getTime suffix; the full key is built when storing.
		this.cacheKey = getTime;
	}

	@Override
	public Object parseResult(String jsonString) {
		return parseString(jsonString);
	}

	public void onResponse(Object bean, int id) {
		handleResponse((String) bean, id);
	};

	@Override
	public void onError(Call call, Exception e, int id) {
		callback.onError(call, e, id);
	}

	public void handleResponse(String bean, int id) {
		// The caller is notified before the status check, so it also receives replies that are not
		// cached.
		callback.onResponse(bean, id);
		try {
			// A body that is not a JSON object throws JSONException here. The exception is caught
			// and printed, and nothing is cached.
			JSONObject jsonObject = new JSONObject(bean);
			int status = jsonObject.optInt("status");
			if (!TextUtils.isEmpty(bean) && status == 200) {
					if (requestFlag == 0) {
						// Only replies with status 200 and requestFlag 0 are stored, for 86400
						// seconds (one day).
						outer.store.put(MallInfoCache.CACHE_KEY+ cacheKey, bean, 86400);
					}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public String parseString(String jsonString) {
		// The cast relies on the wrapped callback's parseResult yielding a String, which a
		// JsonCallback built with String.class does.
		return (String) callback.parseResult(jsonString);
	};

}
