package com.fenghuajueli.lib_data.database;

import android.app.Application;

/**
 * Entry of the shared data library; the app only initialises it.
 */
public final class DaoUtils {
    private static Application application;

    private DaoUtils() {
    }

    public static void init(Application app) {
        application = app;
    }
}
