/*
 * Item access for the `daoshu` table, where every operation runs through DBUtil.performBlocking
 * and so blocks the calling thread until it finishes. Insert, delete and update use prepared
 * statement adapters built once in the constructor. The list queries and the deletes by id or of
 * all rows prepare their own statement on each call. Writes run with read-only false and inside a
 * transaction, while reads run read-only without one. Every row read is turned into an Item by the
 * same column-by-column mapping, with NULL text kept as null.
 */
package com.example.module_dyk_second.ui.utils;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.example.module_dyk_second.ui.utils.RoomUtil_shuimian.Item;
import com.example.module_dyk_second.ui.utils.RoomUtil_shuimian.ItemDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RoomUtil_shuimian_ItemDao_Impl implements ItemDao {
  // The owning database, whose connections every method borrows through performBlocking.
  private final RoomDatabase __db;

  private final EntityInsertAdapter<Item> __insertAdapterOfItem;

  private final EntityDeleteOrUpdateAdapter<Item> __deleteAdapterOfItem;

  private final EntityDeleteOrUpdateAdapter<Item> __updateAdapterOfItem;

  public RoomUtil_shuimian_ItemDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR ABORT makes a conflicting insert fail the statement instead of replacing the
    // existing row.
    this.__insertAdapterOfItem = new EntityInsertAdapter<Item>() {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite picks the next AUTOINCREMENT value.
        // For example, an Item with id 0, inserted after ids 1 to 4 have existed, is stored with
        // id 5; a nonzero id is stored as given.
        return "INSERT OR ABORT INTO `daoshu` (`id`,`posintion`,`type0`,`type1`,`type2`,`type3`,`type4`,`type5`,`type6`,`type7`,`type8`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, final Item entity) {
        // Placeholder indexes 1 to 11 follow the column list in createQuery, so reordering either
        // side must be mirrored in the other.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getPosintion());
        // Each nullable text field is bound as SQL NULL when absent, because bindText cannot take
        // a null string.
        if (entity.getType0() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getType0());
        }
        if (entity.getType1() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getType1());
        }
        if (entity.getType2() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getType2());
        }
        if (entity.getType3() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getType3());
        }
        if (entity.getType4() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getType4());
        }
        if (entity.getType5() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getType5());
        }
        if (entity.getType6() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getType6());
        }
        if (entity.getType7() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getType7());
        }
        if (entity.getType8() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getType8());
        }
      }
    };
    // Deletes by primary key alone. The item's other fields are ignored, and an id with no
    // matching row deletes nothing.
    this.__deleteAdapterOfItem = new EntityDeleteOrUpdateAdapter<Item>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `daoshu` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, final Item entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    // UPDATE OR ABORT stops the statement on a constraint conflict rather than resolving it.
    this.__updateAdapterOfItem = new EntityDeleteOrUpdateAdapter<Item>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `daoshu` SET `id` = ?,`posintion` = ?,`type0` = ?,`type1` = ?,`type2` = ?,`type3` = ?,`type4` = ?,`type5` = ?,`type6` = ?,`type7` = ?,`type8` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, final Item entity) {
        // The id is bound twice, at index 1 for SET and at index 12 for WHERE, so an update
        // rewrites the row's fields but never changes its key.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getPosintion());
        if (entity.getType0() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getType0());
        }
        if (entity.getType1() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getType1());
        }
        if (entity.getType2() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getType2());
        }
        if (entity.getType3() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getType3());
        }
        if (entity.getType4() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getType4());
        }
        if (entity.getType5() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getType5());
        }
        if (entity.getType6() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getType6());
        }
        if (entity.getType7() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getType7());
        }
        if (entity.getType8() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getType8());
        }
        statement.bindLong(12, entity.getId());
      }
    };
  }

  @Override
  public void insertItem(final Item item) {
    // The arguments are database, read-only false and in-transaction true. A failing insert rolls
    // back and the exception reaches the caller.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfItem.insert(_connection, item);
      return null;
    });
  }

  @Override
  public void deleteItem(final Item item) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfItem.handle(_connection, item);
      return null;
    });
  }

  @Override
  public void updateItem(final Item item) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __updateAdapterOfItem.handle(_connection, item);
      return null;
    });
  }

  @Override
  public List<Item> getAllItems() {
    // Read-only with no transaction, because a single SELECT needs no rollback.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final String _sql = "SELECT * FROM daoshu";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Looks columns up by name instead of assuming positions, and throws if the table lacks
        // any of them.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfPosintion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "posintion");
        final int _columnIndexOfType0 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type0");
        final int _columnIndexOfType1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type1");
        final int _columnIndexOfType2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type2");
        final int _columnIndexOfType3 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type3");
        final int _columnIndexOfType4 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type4");
        final int _columnIndexOfType5 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type5");
        final int _columnIndexOfType6 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type6");
        final int _columnIndexOfType7 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type7");
        final int _columnIndexOfType8 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type8");
        final List<Item> _result = new ArrayList<Item>();
        // step returns false once rows run out, so an empty table yields an empty list, not null.
        while (_stmt.step()) {
          final Item _item;
          final int _tmpPosintion;
          // The stored integer is narrowed to int before being passed to the Item constructor.
          _tmpPosintion = (int) (_stmt.getLong(_columnIndexOfPosintion));
          final String _tmpType0;
          if (_stmt.isNull(_columnIndexOfType0)) {
            _tmpType0 = null;
          } else {
            _tmpType0 = _stmt.getText(_columnIndexOfType0);
          }
          final String _tmpType1;
          if (_stmt.isNull(_columnIndexOfType1)) {
            _tmpType1 = null;
          } else {
            _tmpType1 = _stmt.getText(_columnIndexOfType1);
          }
          final String _tmpType2;
          if (_stmt.isNull(_columnIndexOfType2)) {
            _tmpType2 = null;
          } else {
            _tmpType2 = _stmt.getText(_columnIndexOfType2);
          }
          final String _tmpType3;
          if (_stmt.isNull(_columnIndexOfType3)) {
            _tmpType3 = null;
          } else {
            _tmpType3 = _stmt.getText(_columnIndexOfType3);
          }
          final String _tmpType4;
          if (_stmt.isNull(_columnIndexOfType4)) {
            _tmpType4 = null;
          } else {
            _tmpType4 = _stmt.getText(_columnIndexOfType4);
          }
          final String _tmpType5;
          if (_stmt.isNull(_columnIndexOfType5)) {
            _tmpType5 = null;
          } else {
            _tmpType5 = _stmt.getText(_columnIndexOfType5);
          }
          final String _tmpType6;
          if (_stmt.isNull(_columnIndexOfType6)) {
            _tmpType6 = null;
          } else {
            _tmpType6 = _stmt.getText(_columnIndexOfType6);
          }
          final String _tmpType7;
          if (_stmt.isNull(_columnIndexOfType7)) {
            _tmpType7 = null;
          } else {
            _tmpType7 = _stmt.getText(_columnIndexOfType7);
          }
          final String _tmpType8;
          if (_stmt.isNull(_columnIndexOfType8)) {
            _tmpType8 = null;
          } else {
            _tmpType8 = _stmt.getText(_columnIndexOfType8);
          }
          // The constructor takes no id, so it is set afterwards from the row's id column.
          _item = new Item(_tmpPosintion,_tmpType0,_tmpType1,_tmpType2,_tmpType3,_tmpType4,_tmpType5,_tmpType6,_tmpType7,_tmpType8);
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          _item.setId(_tmpId);
          _result.add(_item);
        }
        return _result;
      } finally {
        // Closing in finally releases the statement even when a lookup or a read throws.
        _stmt.close();
      }
    });
  }

  @Override
  public List<Item> getItemsContainingString(final String searchString) {
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      // The caller's string is the whole LIKE pattern, and no wildcards are added. For example,
      // "cat" matches only type8 equal to "cat" (ASCII case-insensitive), whereas "%cat%" matches
      // any type8 containing it.
      final String _sql = "SELECT * FROM daoshu WHERE type8 LIKE ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null search binds NULL. In SQLite, LIKE NULL is never true, so the result is an empty
        // list.
        if (searchString == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, searchString);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfPosintion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "posintion");
        final int _columnIndexOfType0 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type0");
        final int _columnIndexOfType1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type1");
        final int _columnIndexOfType2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type2");
        final int _columnIndexOfType3 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type3");
        final int _columnIndexOfType4 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type4");
        final int _columnIndexOfType5 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type5");
        final int _columnIndexOfType6 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type6");
        final int _columnIndexOfType7 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type7");
        final int _columnIndexOfType8 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type8");
        final List<Item> _result = new ArrayList<Item>();
        while (_stmt.step()) {
          final Item _item;
          final int _tmpPosintion;
          _tmpPosintion = (int) (_stmt.getLong(_columnIndexOfPosintion));
          final String _tmpType0;
          if (_stmt.isNull(_columnIndexOfType0)) {
            _tmpType0 = null;
          } else {
            _tmpType0 = _stmt.getText(_columnIndexOfType0);
          }
          final String _tmpType1;
          if (_stmt.isNull(_columnIndexOfType1)) {
            _tmpType1 = null;
          } else {
            _tmpType1 = _stmt.getText(_columnIndexOfType1);
          }
          final String _tmpType2;
          if (_stmt.isNull(_columnIndexOfType2)) {
            _tmpType2 = null;
          } else {
            _tmpType2 = _stmt.getText(_columnIndexOfType2);
          }
          final String _tmpType3;
          if (_stmt.isNull(_columnIndexOfType3)) {
            _tmpType3 = null;
          } else {
            _tmpType3 = _stmt.getText(_columnIndexOfType3);
          }
          final String _tmpType4;
          if (_stmt.isNull(_columnIndexOfType4)) {
            _tmpType4 = null;
          } else {
            _tmpType4 = _stmt.getText(_columnIndexOfType4);
          }
          final String _tmpType5;
          if (_stmt.isNull(_columnIndexOfType5)) {
            _tmpType5 = null;
          } else {
            _tmpType5 = _stmt.getText(_columnIndexOfType5);
          }
          final String _tmpType6;
          if (_stmt.isNull(_columnIndexOfType6)) {
            _tmpType6 = null;
          } else {
            _tmpType6 = _stmt.getText(_columnIndexOfType6);
          }
          final String _tmpType7;
          if (_stmt.isNull(_columnIndexOfType7)) {
            _tmpType7 = null;
          } else {
            _tmpType7 = _stmt.getText(_columnIndexOfType7);
          }
          final String _tmpType8;
          if (_stmt.isNull(_columnIndexOfType8)) {
            _tmpType8 = null;
          } else {
            _tmpType8 = _stmt.getText(_columnIndexOfType8);
          }
          _item = new Item(_tmpPosintion,_tmpType0,_tmpType1,_tmpType2,_tmpType3,_tmpType4,_tmpType5,_tmpType6,_tmpType7,_tmpType8);
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          _item.setId(_tmpId);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteItemById(final int itemId) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // An id with no row deletes nothing and raises no error.
      final String _sql = "DELETE FROM daoshu WHERE id = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, itemId);
        // A single step runs the DELETE, and no result rows are read.
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  @Override
  public void deleteAll() {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Removes every row but not the AUTOINCREMENT counter, so ids assigned after this continue
      // from the highest id ever used.
      final String _sql = "DELETE FROM daoshu";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // The list is empty: Item needs no type converters. This is the value that the database class
    // registers for ItemDao.
    return Collections.emptyList();
  }
}
