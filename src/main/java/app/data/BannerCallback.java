/*
 * Wraps a caller's JsonCallback for the banner request. Results and errors pass straight through
 * to the caller. A result whose status is 200 is then also written into BannerCache's shared
 * static store under its cache key for 14400 seconds (4 hours).
 */
package app.data;

import app.misc.JsonCallback;
import com.pelletia.jiuwei.bean.BannerDataResult;

import java.lang.reflect.Type;

import okhttp3.Call;

class BannerCallback extends JsonCallback {
    final BannerCache manager;
    final JsonCallback delegate;

    BannerCallback(BannerCache manager, Type type, JsonCallback callback) {
        super(type);
        this.manager = manager;
        this.delegate = callback;
    }

    @Override
    public void onResponse(Object object, int id) {
        deliverResult((BannerDataResult) object, id);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        delegate.onError(call, e, id);
    }

    public void deliverResult(BannerDataResult result, int id) {
        delegate.onResponse(result, id);

        if (result != null && result.getStatus() == 200) {
            BannerCache.store.put(BannerCache.CACHE_KEY, result, 14400);
        }
    }
}
