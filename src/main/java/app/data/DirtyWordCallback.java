/*
 * Relays the filter-word response to the caller. For status 200 it then sets DirtyWordManager's
 * in-memory list and persists the list under "filter_words" for 86400 seconds (24 hours). Parsing
 * is delegated to the caller's callback.
 */
package app.data;

import app.misc.JsonCallback;
import com.pelletia.jiuwei.bean.DirtyWordList;

import java.lang.reflect.Type;

import okhttp3.Call;

class DirtyWordCallback extends JsonCallback {

    final DirtyWordManager manager;
    final JsonCallback delegate;

    DirtyWordCallback(DirtyWordManager manager, Type type, JsonCallback callback) {
        super(type);
        this.manager = manager;
        this.delegate = callback;
    }

    @Override
    public void onResponse(Object object, int id) {
        deliverResult((DirtyWordList) object, id);
    }

    public void deliverResult(DirtyWordList result, int id) {
        // The caller is notified before the manager and store are updated, so code running inside
        // that callback still sees the previous list.
        delegate.onResponse(result, id);

        if (result != null && result.getStatus() == 200) {
            manager.dirtyWords = result;
            DirtyWordManager.cacheStore.put("filter_words", result, 86400);
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        delegate.onError(call, e, id);
    }

    @Override
    public Object parseResult(String resultStr) {
        return parseResponse(resultStr);
    }

    public DirtyWordList parseResponse(String response) {
        return (DirtyWordList) delegate.parseResult(response);
    }
}
