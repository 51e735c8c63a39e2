/*
 * Builds a GET request: each field of the shared builder is appended to the URL as an encoded
 * query parameter, in the order the fields were added.
 */
package com.pelletia.core.http.okhttp.builder;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

/** A GET request with its fields in the query. */
public class GetBuilder extends RequestBuilder<GetBuilder> {
    @Override
    protected Request buildRequest() {
        HttpUrl.Builder address = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            address.addQueryParameter(param.getKey(), param.getValue());
        }
        return new Request.Builder().url(address.build()).get().build();
    }
}
