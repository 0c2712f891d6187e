/*
 * A singleton that holds one Handler bound to the main looper. post queues the runnable for the
 * main thread, so it runs later even when called from that thread.
 */
package com.dorvevo.common.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main thread.
 */
public final class HandlerUtils {
    private static final HandlerUtils INSTANCE = new HandlerUtils();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private HandlerUtils() {
    }

    public static HandlerUtils getInstance() {
        return INSTANCE;
    }

    public void post(Runnable runnable) {
        handler.post(runnable);
    }
}
