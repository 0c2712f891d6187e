/*
 * Room database class for the single `daoshu` table. On open, the delegate creates the table and
 * the master row if they are missing, then checks that the live schema matches the expected eleven
 * columns. On a mismatch it reports a validation failure with the expected and found table
 * descriptions. The invalidation tracker and clearAllTables both target only `daoshu`. The ItemDao
 * is built lazily, once per database instance.
 */
package com.example.module_dyk_second.ui.utils;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import com.example.module_dyk_second.ui.utils.RoomUtil_shuimian.AppDatabase;
import com.example.module_dyk_second.ui.utils.RoomUtil_shuimian.ItemDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RoomUtil_shuimian_AppDatabase_Impl extends AppDatabase {
  // volatile so that the double-checked lock in itemDao publishes a fully constructed DAO to other
  // threads.
  private volatile ItemDao _roomUtilShuimian;

  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    // Schema version 1, plus two hash strings that Room compares against the master table to
    // detect schema changes.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(1, "e44723054d12bee64ea9ec1aa2c7c039", "2fc30233be0de75c15dcb46a2d10a9cf") {
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        // id is an AUTOINCREMENT primary key, so deleted ids are never handed out again. posintion
        // is a required integer, and type0 through type8 are nullable text.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `daoshu` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `posintion` INTEGER NOT NULL, `type0` TEXT, `type1` TEXT, `type2` TEXT, `type3` TEXT, `type4` TEXT, `type5` TEXT, `type6` TEXT, `type7` TEXT, `type8` TEXT)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the first hash in the fixed master row id 42. INSERT OR REPLACE keeps that table
        // at one row across repeated creates.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e44723054d12bee64ea9ec1aa2c7c039')");
      }

      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        // Drops only `daoshu`, the single table this database owns.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `daoshu`");
      }

      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        // The tracker must be set up on every open, or observers would not learn of changes to
        // `daoshu`.
        internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection connection) {
        // Removes any FTS sync triggers before migrating. This schema defines no FTS tables, so
        // here it finds nothing to remove.
        DBUtil.dropFtsSyncTriggers(connection);
      }

      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          @NonNull final SQLiteConnection connection) {
        // Describes the expected columns. The arguments are name, type, not-null, primary-key
        // position, default value and created-from; only id has primary-key position 1.
        final Map<String, TableInfo.Column> _columnsDaoshu = new HashMap<String, TableInfo.Column>(11);
        _columnsDaoshu.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsDaoshu.put("posintion", new TableInfo.Column("posintion", "INTEGER", true, 0, null, 1));
        _columnsDaoshu.put("type0", new TableInfo.Column("type0", "TEXT", false, 0, null, 1));
        _columnsDaoshu.put("type1", new TableInfo.Column("type1", "TEXT", false, 0, null, 1));
        _columnsDaoshu.put("type2", new TableInfo.Column("type2", "TEXT", false, 0, null, 1));
        _columnsDaoshu.put("type3", new TableInfo.Column("type3", "TEXT", false, 0, null, 1));
        _columnsDaoshu.put("type4", new TableInfo.Column("type4", "TEXT", false, 0, null, 1));
        _columnsDaoshu.put("type5", new TableInfo.Column("type5", "TEXT", false, 0, null, 1));
        _columnsDaoshu.put("type6", new TableInfo.Column("type6", "TEXT", false, 0, null, 1));
        _columnsDaoshu.put("type7", new TableInfo.Column("type7", "TEXT", false, 0, null, 1));
        _columnsDaoshu.put("type8", new TableInfo.Column("type8", "TEXT", false, 0, null, 1));
        // Both sets are empty, so a table that gains any foreign key or index would fail
        // validation.
        final Set<TableInfo.ForeignKey> _foreignKeysDaoshu = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesDaoshu = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDaoshu = new TableInfo("daoshu", _columnsDaoshu, _foreignKeysDaoshu, _indicesDaoshu);
        final TableInfo _existingDaoshu = TableInfo.read(connection, "daoshu");
        // A mismatch on any column, type, nullability or key fails validation, and the message
        // contains both the expected and the found table descriptions.
        if (!_infoDaoshu.equals(_existingDaoshu)) {
          return new RoomOpenDelegate.ValidationResult(false, "daoshu(com.example.module_dyk_second.ui.utils.RoomUtil_shuimian.Item).\n"
                  + " Expected:\n" + _infoDaoshu + "\n"
                  + " Found:\n" + _existingDaoshu);
        }
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final Map<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final Map<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only `daoshu` is observed, with no shadow tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "daoshu");
  }

  @Override
  public void clearAllTables() {
    // false tells performClear that no foreign-key handling is needed, which matches the empty
    // foreign-key set declared above.
    super.performClear(false, "daoshu");
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Registers the DAO's converter list, which is empty.
    _typeConvertersMap.put(ItemDao.class, RoomUtil_shuimian_ItemDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    // The set is empty: no auto-migration specs are declared.
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    // The list is empty, so no automatic migrations exist between schema versions.
    return _autoMigrations;
  }

  @Override
  public ItemDao itemDao() {
    // The fast path skips locking once the DAO exists. The second null check inside the lock stops
    // two threads from each building a DAO.
    if (_roomUtilShuimian != null) {
      return _roomUtilShuimian;
    } else {
      synchronized(this) {
        if(_roomUtilShuimian == null) {
          _roomUtilShuimian = new RoomUtil_shuimian_ItemDao_Impl(this);
        }
        return _roomUtilShuimian;
      }
    }
  }
}
