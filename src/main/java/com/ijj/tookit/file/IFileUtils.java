package com.ijj.tookit.file;

import android.app.Application;

/**
 * Entry of the file toolkit; the app only initialises it.
 */
public final class IFileUtils {
    private static final IFileUtils INSTANCE = new IFileUtils();
    private Application application;

    private IFileUtils() {
    }

    public static IFileUtils getInstance() {
        return INSTANCE;
    }

    public void init(Application app) {
        application = app;
    }
}
