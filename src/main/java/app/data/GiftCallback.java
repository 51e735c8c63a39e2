/*
 * Relays gift-list responses and errors to the caller. A result is cached only when its status is
 * 200 and it has a non-empty gift list; it then goes into GiftCache's memory field and into its
 * store for 43200 seconds (12 hours). A status-200 result with no gifts still reaches the caller
 * but is not cached, so the next fetch asks the network again.
 */
package app.data;

import app.common.ListUtil;
import app.misc.JsonCallback;
import com.pelletia.jiuwei.bean.GiftListResult;

import java.lang.reflect.Type;

import okhttp3.Call;

class GiftCallback extends JsonCallback {

    final GiftCache manager;
    final JsonCallback delegate;

    GiftCallback(GiftCache manager, Type type, JsonCallback callback) {
        super(type);
        this.manager = manager;
        this.delegate = callback;
    }

    @Override
    public void onResponse(Object object, int id) {
        deliverResult((GiftListResult) object, id);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        delegate.onError(call, e, id);
    }

    public void deliverResult(GiftListResult result, int id) {
        delegate.onResponse(result, id);

        if (result != null && result.getStatus() == 200) {
            if (result.getDatalist() != null && !ListUtil.isEmpty(result.getDatalist().getGiftList())) {
                manager.giftList = result;
                GiftCache.cacheStore.put(GiftCache.CACHE_KEY, result, 43200);
            }
        }
    }
}
