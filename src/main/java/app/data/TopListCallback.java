/*
 * Passes the top-list reply to the caller first; then, when the status is 200, caches it under
 * TopListCache.CACHE_KEY for 14400 seconds (four hours). onError is not overridden, so failures
 * get JsonCallback's default network-error toast.
 */
package app.data;

import com.pelletia.jiuwei.bean.TopListRankResult;

import java.lang.reflect.Type;

import app.misc.JsonCallback;

class TopListCallback extends JsonCallback {
	final TopListCache outer;
	final JsonCallback callback;

	TopListCallback(TopListCache owner, Type responseType,
			JsonCallback callback) {
		super(responseType);
		this.outer = owner;
		this.callback = callback;
	}

	public void onResponse(Object bean, int id) {
		handleResult((TopListRankResult) bean, id);
	};

	public void handleResult(TopListRankResult bean, int id) {
		callback.onResponse(bean, id);
		if (bean != null && bean.getStatus() == 200) {
			outer.store.put(TopListCache.CACHE_KEY, bean, 14400);
		}
	};

}
