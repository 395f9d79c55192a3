/*
 * Sends GET requests on OkHttp's worker threads and parses each body with Gson into the type
 * captured by the ResultCallback subclass. The result or any failure is then posted through one
 * shared main-looper Handler. Network failures, parse errors and empty bodies all go to onError,
 * so each request ends in either onResponse or onError, on the main thread.
 */
package com.sd.core.network;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Asynchronous GET requests whose JSON answers are parsed into the callback's type; both
 * callbacks arrive on the main thread.
 */
public class OkHttpClientManager {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Gson GSON = new Gson();
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static <T> void getAsyn(String url, final ResultCallback<T> callback) {
        final Request request = new Request.Builder().url(url).build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request failed, IOException e) {
                sendError(request, e, callback);
            }

            @Override
            public void onResponse(Response response) {
                try {
                    // Gson returns null for an empty body; that case is turned into an IOException
                    // so callers never get a null result.
                    final T result = GSON.fromJson(response.body().string(), callback.mType);
                    if (result == null) {
                        throw new IOException("empty answer from " + request.urlString());
                    }
                    HANDLER.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(result);
                        }
                    });
                } catch (Exception e) {
                    sendError(request, e, callback);
                }
            }
        });
    }

    /**
     * Posting through HANDLER puts onError on the main thread, the same thread as onResponse.
     */
    private static void sendError(final Request request, final Exception e, final ResultCallback<?> callback) {
        HANDLER.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(request, e);
            }
        });
    }

    public static abstract class ResultCallback<T> {
        final Type mType;

        public ResultCallback() {
            // Reads T from the subclass's generic superclass, so callbacks must be subclasses with
            // a concrete type argument, such as new ResultCallback<MyRespondBO>() {...}; a raw
            // subclass fails the ParameterizedType cast.
            mType = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        }

        public abstract void onError(Request request, Exception e);

        public abstract void onResponse(T response);
    }
}
