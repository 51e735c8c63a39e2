package com.pelletia.core.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

/** Receives a request's answer: parsed in the background, then delivered on the main thread. */
public abstract class Callback<T> {
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);

    /** Progress of a download, on the main thread. */
    public void inProgress(float progress, long total, int id) {
    }
}
