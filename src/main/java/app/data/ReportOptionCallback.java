/*
 * Forwards the ban-action reply to the caller's callback. When the status is 200, it also stores
 * the reply in ReportOptionCache's store for 86400 seconds. Errors go to the caller unchanged.
 */
package app.data;

import com.pelletia.jiuwei.bean.IllegalOptionBeanResult;

import java.lang.reflect.Type;

import okhttp3.Call;

import app.misc.JsonCallback;

class ReportOptionCallback extends JsonCallback {
	final ReportOptionCache outer;
	final JsonCallback callback;

	ReportOptionCallback(ReportOptionCache owner, Type responseType,
			JsonCallback callback) {
		super(responseType);
		this.outer = owner;
		this.callback = callback;
	}

	@Override
	public void onResponse(Object bean, int id) {
		handleResult((IllegalOptionBeanResult) bean, id);
	}

	@Override
	public void onError(Call call, Exception e, int id) {
		callback.onError(call, e, id);
	}

	public void handleResult(IllegalOptionBeanResult bean, int id) {
		// Delivery comes first, so the caller also sees null or non-200 replies, which are not
		// cached.
		callback.onResponse(bean, id);
		if (bean != null && bean.getStatus() == 200) {
			outer.store
					.put(ReportOptionCache.CACHE_KEY, bean, 86400);
		}
	}

}
