/*
 * Stand-in for ARouter's runtime (the served arouter-api finds no routes on this host: it scans the
 * APK's dex). Called members only. The path -> class index is written at build time from the
 * sources' @Route annotations (tools/PrepareAndroid.java), as ARouter's annotation processor does.
 */
package com.alibaba.android.arouter.launcher;

import android.app.Application;

import com.alibaba.android.arouter.facade.Postcard;

public final class ARouter {
    private static final ARouter INSTANCE = new ARouter();
    private static volatile boolean initialized;

    private ARouter() {
    }

    public static void init(Application application) {
        initialized = true;
    }

    public static ARouter getInstance() {
        if (!initialized) {
            throw new IllegalStateException("ARouter::Init::Invoke init(context) first!");
        }
        return INSTANCE;
    }

    public Postcard build(String path) {
        return new Postcard(path);
    }
}
