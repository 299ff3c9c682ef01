// Stand-in for LitePal (not served): a small working replacement over Android's own SQLite.
// Each model class gets a table named after it, with an id column and one column per field;
// values always go to SQLite as parameters.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/** A model class's table: created on first use. */
public final class Table {
    /**
     * This stub needs the helper set by hand before any save, or database() fails; LitePal opens
     * its own database after LitePal.initialize.
     */
    public static SQLiteOpenHelper helper;
    public final String name;
    private final List<Field> fields = new ArrayList<>();

    private Table(Class<?> modelClass) {
        name = modelClass.getSimpleName().toLowerCase();
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + name + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : modelClass.getDeclaredFields()) {
            Class<?> type = field.getType();
            // Only non-static String, int, long and boolean fields become columns here, and any
            // other field is skipped without error; LitePal also maps types such as float, double
            // and Date.
            if (Modifier.isStatic(field.getModifiers()) || !(type == String.class || type == int.class || type == long.class || type == boolean.class)) {
                continue;
            }
            field.setAccessible(true);
            fields.add(field);
            sql.append(", ").append(field.getName()).append(type == String.class ? " TEXT" : " INTEGER");
        }
        database().execSQL(sql.append(")").toString());
    }

    public static SQLiteDatabase database() {
        return helper.getWritableDatabase();
    }

    public static Table of(Class<?> modelClass) {
        return new Table(modelClass);
    }

    public ContentValues values(Object model) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : fields) {
                Object value = field.get(model);
                if (value == null) {
                    values.putNull(field.getName());
                } else if (value instanceof Boolean) {
                    values.put(field.getName(), (Boolean) value ? 1 : 0);
                } else {
                    values.put(field.getName(), value.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    public void read(Cursor cursor, LitePalSupport model) throws IllegalAccessException {
        model.assignBaseObjId(cursor.getLong(cursor.getColumnIndexOrThrow("id")));
        for (Field field : fields) {
            int column = cursor.getColumnIndexOrThrow(field.getName());
            Class<?> type = field.getType();
            if (type == String.class) {
                field.set(model, cursor.getString(column));
            } else if (type == int.class) {
                field.setInt(model, cursor.getInt(column));
            } else if (type == long.class) {
                field.setLong(model, cursor.getLong(column));
            } else {
                field.setBoolean(model, cursor.getInt(column) != 0);
            }
        }
    }
}
