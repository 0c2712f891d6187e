/*
 * Keeps one process-wide SQLiteOpenHelper for the matters database and hands out its writable
 * database. init must run before getDatabase, which otherwise throws IllegalStateException; a
 * second init is ignored. On first open, the helper creates the matters table, with is_complete
 * defaulting to 0.
 */
package com.dorvevo.common.MyDb.database;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the app's own database (the matters to do).
 */
public final class MyDaoUtils {
    private static final String DB_NAME = "my_db.db";
    private static final int DB_VERSION = 1;
    private static SQLiteOpenHelper helper;

    private MyDaoUtils() {
    }

    public static synchronized void init(Application application) {
        if (helper == null) {
            helper = new Helper(application);
        }
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (helper == null) {
            throw new IllegalStateException("MyDaoUtils.init was not called");
        }
        // getWritableDatabase opens or creates the file on the first call and returns the same
        // open database afterwards.
        return helper.getWritableDatabase();
    }

    private static final class Helper extends SQLiteOpenHelper {
        Helper(Context context) {
            super(context, DB_NAME, null, DB_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE matters (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, description TEXT,"
                    + " start_time TEXT, end_time TEXT, type INTEGER NOT NULL, is_complete INTEGER NOT NULL DEFAULT 0)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
