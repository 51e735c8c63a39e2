/*
 * Collects the URL, fields, headers and id through chained setters. build() then asks the subclass
 * for the method-specific request, copies every header onto it and wraps it with the id in a
 * RequestCall. The setters return B, so a chain keeps the subclass type.
 */
package com.pelletia.core.http.okhttp.builder;

import com.pelletia.core.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Request;

/** What the GET and POST builders share: the address, fields, headers and the request's id. */
public abstract class RequestBuilder<B extends RequestBuilder<B>> {
    protected String url;
    /**
     * Keeps insertion order; putting a key again replaces its value but keeps its first position.
     */
    protected final Map<String, String> params = new LinkedHashMap<String, String>();
    protected final Map<String, String> headers = new LinkedHashMap<String, String>();
    /**
     * Stays 0 unless id() is called, and is passed unchanged to every callback method.
     */
    protected int id;

    @SuppressWarnings("unchecked")
    public B url(String url) {
        this.url = url;
        return (B) this;
    }

    @SuppressWarnings("unchecked")
    public B addParams(String key, String value) {
        params.put(key, value);
        return (B) this;
    }

    @SuppressWarnings("unchecked")
    public B addHeader(String key, String value) {
        headers.put(key, value);
        return (B) this;
    }

    @SuppressWarnings("unchecked")
    public B id(int id) {
        this.id = id;
        return (B) this;
    }

    protected abstract Request buildRequest();

    public RequestCall build() {
        Request.Builder builder = buildRequest().newBuilder();
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.addHeader(header.getKey(), header.getValue());
        }
        return new RequestCall(builder.build(), id);
    }
}
