/*
 * Runs a GET with OkHttp on its worker threads and reports either the body text or an error
 * through onResponseListener. Each call builds a new OkHttpClient. Both listener methods run off
 * the Android main thread, so callers switch threads before touching views.
 */
package com.example.module_lzq_xiaozujian_touxiang.utis;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * GET requests on OkHttp's worker threads; the listener is called on that thread.
 */
public class Httputils {
    public interface onResponseListener {
        void onSucess(String s);

        void onError();
    }

    public static void doGet(String url, onResponseListener listener) {
        new OkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // Reached on a network failure, cancellation or timeout; no body is read.
                listener.onError();
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                // try-with-resources closes the response on every path. Any non-2xx status code
                // goes to onError.
                try (Response r = response) {
                    if (r.isSuccessful()) {
                        listener.onSucess(r.body().string());
                    } else {
                        listener.onError();
                    }
                }
            }
        });
    }
}
