/*
 * post and get each return a new builder per request, while the client and the main handler are
 * made once when the class loads and shared by all callers.
 */
package com.pelletia.core.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.pelletia.core.http.okhttp.builder.GetBuilder;
import com.pelletia.core.http.okhttp.builder.PostFormBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/** The app's HTTP client: request builders over one OkHttp client, answers delivered on the main thread. */
public class OkHttpUtils {
    /**
     * One shared client keeps one connection pool; connecting may take up to 10 seconds and each
     * read up to 30.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static OkHttpClient getClient() {
        return client;
    }

    /**
     * Work posted here runs on the main thread, where views may be touched.
     */
    public static Handler getMainHandler() {
        return mainHandler;
    }
}
