/*
 * Passes country-code responses and errors through to the caller's callback. Afterwards, a
 * status-200 result is stored in CountryCache's store for 108000 seconds (30 hours).
 */
package app.data;

import app.misc.JsonCallback;
import com.pelletia.jiuwei.bean.CountryCodeResult;

import java.lang.reflect.Type;

import okhttp3.Call;

class CountryCallback extends JsonCallback {
    final CountryCache manager;
    final JsonCallback delegate;

    CountryCallback(CountryCache manager, Type type, JsonCallback callback) {
        super(type);
        this.manager = manager;
        this.delegate = callback;
    }

    @Override
    public void onResponse(Object object, int id) {
        deliverResult((CountryCodeResult) object, id);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        delegate.onError(call, e, id);
    }

    public void deliverResult(CountryCodeResult result, int id) {
        delegate.onResponse(result, id);

        if (result != null && result.getStatus() == 200) {
            CountryCache.cacheStore.put(CountryCache.CACHE_KEY, result, 108000);
        }
    }

    /**
     * Parsing is handed to the caller's callback, so the result object comes from the caller's
     * parser. parseResponse casts it to CountryCodeResult, which throws ClassCastException if the
     * caller parses to any other type.
     */
    @Override
    public Object parseResult(String resultStr) {
        return parseResponse(resultStr);
    }

    public CountryCodeResult parseResponse(String response) {
        return (CountryCodeResult) delegate.parseResult(response);
    }
}
