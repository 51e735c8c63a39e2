package com.pelletia.core.http.okhttp.request;

import com.pelletia.core.http.okhttp.OkHttpUtils;
import com.pelletia.core.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/** One built request: sent in the background with a callback, or at once with execute(). */
public class RequestCall {
    private final Request request;
    private final int id;

    public RequestCall(Request request, int id) {
        this.request = request;
        this.id = id;
    }

    /** Sends the request and waits for its answer. */
    public Response execute() throws IOException {
        return OkHttpUtils.getClient().newCall(request).execute();
    }

    /**
     * Sends the request in the background. The callback parses the answer there and gets the
     * result, or the error, on the main thread.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void execute(final Callback callback) {
        OkHttpUtils.getClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(final Call failed, final IOException e) {
                deliverError(callback, failed, e);
            }

            @Override
            public void onResponse(final Call done, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    final Object result = callback.parseNetworkResponse(response, id);
                    OkHttpUtils.getMainHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(result, id);
                        }
                    });
                } catch (Exception e) {
                    deliverError(callback, done, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    private void deliverError(final Callback<?> callback, final Call failed, final Exception e) {
        OkHttpUtils.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                callback.onError(failed, e, id);
            }
        });
    }
}
