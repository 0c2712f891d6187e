/*
 * Stores matters in the matters table and reads them back by type. Every call takes the database
 * from MyDaoUtils, so MyDaoUtils.init must have run first. Rows are written from a MattersDbEntity
 * through one shared column mapping and read back in id order.
 */
package com.dorvevo.common.MyDb.database.manager;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dorvevo.common.MyDb.database.MyDaoUtils;
import com.dorvevo.common.MyDb.entity.db.MattersDbEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes the matters table of MyDaoUtils' database. The update and delete calls return
 * the matters of the changed one's type, as the lists show them.
 */
public class MattersManager {
    private static final String TABLE = "matters";
    private static MattersManager instance;

    public static synchronized MattersManager getInstance() {
        if (instance == null) {
            instance = new MattersManager();
        }
        return instance;
    }

    private SQLiteDatabase db() {
        return MyDaoUtils.getDatabase();
    }

    /**
     * The id is left out, so an insert gets a new AUTOINCREMENT id and an update keeps the row's
     * id. is_complete is stored as 1 or 0.
     */
    private static ContentValues values(MattersDbEntity entity) {
        ContentValues values = new ContentValues();
        values.put("name", entity.getName());
        values.put("description", entity.getDescription());
        values.put("start_time", entity.getStart_time());
        values.put("end_time", entity.getEnd_time());
        values.put("type", entity.getType());
        values.put("is_complete", entity.getIs_complete() ? 1 : 0);
        return values;
    }

    public void insertMattersDbEntity(MattersDbEntity entity) {
        db().insert(TABLE, null, values(entity));
    }

    public List<MattersDbEntity> getMattersData(int type) {
        List<MattersDbEntity> list = new ArrayList<>();
        // A null column list selects every column, and ordering by id puts earlier inserts first.
        // try-with-resources closes the cursor even if a column lookup throws.
        try (Cursor c = db().query(TABLE, null, "type = ?", new String[]{String.valueOf(type)}, null, null, "id")) {
            while (c.moveToNext()) {
                // is_complete reads back as true for any non-zero value.
                list.add(new MattersDbEntity(
                        c.getLong(c.getColumnIndexOrThrow("id")),
                        c.getString(c.getColumnIndexOrThrow("name")),
                        c.getString(c.getColumnIndexOrThrow("description")),
                        c.getString(c.getColumnIndexOrThrow("start_time")),
                        c.getString(c.getColumnIndexOrThrow("end_time")),
                        c.getInt(c.getColumnIndexOrThrow("type")),
                        c.getInt(c.getColumnIndexOrThrow("is_complete")) != 0));
            }
        }
        return list;
    }

    public List<MattersDbEntity> updateMattersDbEntity(MattersDbEntity entity) {
        // Matches by id only, so an id with no row changes nothing. The returned list is of the
        // entity's current type, so a matter switched to the other type appears in that type's
        // list.
        db().update(TABLE, values(entity), "id = ?", new String[]{String.valueOf(entity.getId())});
        return getMattersData(entity.getType());
    }

    public List<MattersDbEntity> deleteMattersDbEntity(MattersDbEntity entity) {
        // The type of the returned list comes from the passed entity, not from the deleted row.
        db().delete(TABLE, "id = ?", new String[]{String.valueOf(entity.getId())});
        return getMattersData(entity.getType());
    }
}
