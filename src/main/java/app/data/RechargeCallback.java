/*
 * Passes recharge-channel responses and errors to the caller's callback. Once the caller has the
 * result, a status-200 result is written to RechargeCache's store under its key for 86400 seconds
 * (24 hours). Null results and other statuses are passed on without caching.
 */
package app.data;

import app.misc.JsonCallback;
import com.pelletia.jiuwei.bean.RechargeBeanResult;

import java.lang.reflect.Type;

import okhttp3.Call;

class RechargeCallback extends JsonCallback {

    final RechargeCache manager;
    final JsonCallback delegate;

    RechargeCallback(RechargeCache manager, Type type, JsonCallback callback) {
        super(type);
        this.manager = manager;
        this.delegate = callback;
    }

    @Override
    public void onResponse(Object object, int id) {
        deliverResult((RechargeBeanResult) object, id);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        delegate.onError(call, e, id);
    }

    public void deliverResult(RechargeBeanResult result, int id) {
        delegate.onResponse(result, id);

        if (result != null && result.getStatus() == 200) {
            RechargeCache.cacheStore.put(RechargeCache.CACHE_KEY, result, 86400);
        }
    }
}
