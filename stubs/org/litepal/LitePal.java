// Stand-in for LitePal (not served): a small working replacement over Android's own SQLite.
// Each model class gets a table named after it, with an id column and one column per field;
// values always go to SQLite as parameters.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.litepal.crud.Table;

import java.util.List;

public final class LitePal {
    public static void initialize(Context context) {
        Table.helper = new SQLiteOpenHelper(context.getApplicationContext(), "litepal.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return new FluentQuery(new String[0]).find(modelClass);
    }

    public static <T> T findFirst(Class<T> modelClass) {
        List<T> list = new FluentQuery(new String[0]).find(modelClass);
        return list.isEmpty() ? null : list.get(0);
    }

    public static int update(Class<?> modelClass, ContentValues values, long id) {
        Table table = Table.of(modelClass);
        return Table.database().update(table.name, values, "id = ?", new String[]{String.valueOf(id)});
    }

    public static int delete(Class<?> modelClass, long id) {
        Table table = Table.of(modelClass);
        return Table.database().delete(table.name, "id = ?", new String[]{String.valueOf(id)});
    }
}
