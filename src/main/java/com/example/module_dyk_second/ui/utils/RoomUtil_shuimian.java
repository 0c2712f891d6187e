/*
 * Static helpers over one Room table. getAllItems, insertItem and clearDatabase each pass a lambda
 * over ItemDao to run, and run is the only place a database is opened. A single-thread executor
 * queues the calls, so they run one at a time in the order they were submitted. For example, an
 * insert followed by getAllItems returns the new row.
 */
package com.example.module_dyk_second.ui.utils;

import android.content.Context;

import androidx.room.Dao;
import androidx.room.Database;
import androidx.room.Delete;
import androidx.room.Entity;
import androidx.room.Insert;
import androidx.room.PrimaryKey;
import androidx.room.Query;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.Update;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

/**
 * Room store of the 表情包 works (table daoshu). The DAO refuses the main thread, so every call runs
 * on one background thread and reports through a DatabaseCallback from that thread.
 */
public class RoomUtil_shuimian {

    /**
     * One worker thread runs every task in turn, so two inserts can never run at once.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public interface DatabaseCallback<T> {
        /**
         * Callers typed DatabaseCallback<Void> always receive null here.
         */
        void onSuccess(T result);

        /**
         * The argument is the toString of the RuntimeException caught in run.
         */
        void onError(String error);
    }

    @Entity(tableName = "daoshu")
    public static class Item {
        /**
         * When a row is inserted with id 0, Room assigns the next id.
         */
        @PrimaryKey(autoGenerate = true)
        private int id;
        private int posintion;
        private String type0;
        private String type1;
        private String type2;
        private String type3;
        private String type4;
        private String type5;
        private String type6;
        private String type7;
        private String type8;

        /**
         * The constructor has no id parameter, so Room fills id through setId when it reads rows.
         */
        public Item(int posintion, String type0, String type1, String type2, String type3, String type4,
                    String type5, String type6, String type7, String type8) {
            this.posintion = posintion;
            this.type0 = type0;
            this.type1 = type1;
            this.type2 = type2;
            this.type3 = type3;
            this.type4 = type4;
            this.type5 = type5;
            this.type6 = type6;
            this.type7 = type7;
            this.type8 = type8;
        }

        public int getId() { return id; }

        public void setId(int id) { this.id = id; }

        public int getPosintion() { return posintion; }

        public String getType0() { return type0; }

        public String getType1() { return type1; }

        public String getType2() { return type2; }

        public String getType3() { return type3; }

        public String getType4() { return type4; }

        public String getType5() { return type5; }

        public String getType6() { return type6; }

        public String getType7() { return type7; }

        public String getType8() { return type8; }
    }

    @Dao
    public interface ItemDao {
        @Insert
        void insertItem(Item item);

        @Delete
        void deleteItem(Item item);

        @Update
        void updateItem(Item item);

        @Query("SELECT * FROM daoshu")
        List<Item> getAllItems();

        /**
         * The parameter goes to LIKE as given, so the caller must add % wildcards. Without them
         * only whole-value matches are returned.
         */
        @Query("SELECT * FROM daoshu WHERE type8 LIKE :searchString")
        List<Item> getItemsContainingString(String searchString);

        @Query("DELETE FROM daoshu WHERE id = :itemId")
        void deleteItemById(int itemId);

        @Query("DELETE FROM daoshu")
        void deleteAll();
    }

    /**
     * The version is 1 and no migrations are given.
     */
    @Database(entities = {Item.class}, version = 1, exportSchema = false)
    public abstract static class AppDatabase extends RoomDatabase {
        public abstract ItemDao itemDao();
    }

    public static void getAllItems(Context context, DatabaseCallback<List<Item>> callback) {
        run(context, callback, ItemDao::getAllItems);
    }

    public static void insertItem(Context context, Item item, DatabaseCallback<Void> callback) {
        run(context, callback, dao -> {
            dao.insertItem(item);
            return null;
        });
    }

    public static void clearDatabase(Context context, DatabaseCallback<Void> callback) {
        run(context, callback, dao -> {
            dao.deleteAll();
            return null;
        });
    }

    /** Opens the database on the background thread, does the work, closes it, then reports. */
    private static <T> void run(Context context, DatabaseCallback<T> callback, Function<ItemDao, T> work) {
        // Only the application context is captured, so the queued task does not hold an activity.
        Context app = context.getApplicationContext();
        EXECUTOR.execute(() -> {
            T result;
            // Each call builds its own instance on shuimian.db, and the finally block closes it,
            // so no instance outlives one piece of work.
            AppDatabase db = Room.databaseBuilder(app, AppDatabase.class, "shuimian.db").build();
            try {
                result = work.apply(db.itemDao());
            } catch (RuntimeException e) {
                callback.onError(e.toString());
                return;
            } finally {
                // The database is closed before either callback runs, so callbacks cannot use the
                // dao.
                db.close();
            }
            // onSuccess is called outside the try, so an exception thrown inside onSuccess is not
            // routed to onError.
            callback.onSuccess(result);
        });
    }
}
