// Stand-in for LitePal (not served): a small working replacement over Android's own SQLite.
// Each model class gets a table named after it, with an id column and one column per field;
// values always go to SQLite as parameters.
package org.litepal;

import android.database.Cursor;

import org.litepal.crud.LitePalSupport;
import org.litepal.crud.Table;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class FluentQuery {
    private final String[] conditions;

    FluentQuery(String[] conditions) {
        this.conditions = conditions;
    }

    /**
     * conditions[0] is the where clause with ? marks, the rest are its values.
     */
    public <T> List<T> find(Class<T> modelClass) {
        Table table = Table.of(modelClass);
        String selection = conditions.length > 0 ? conditions[0] : null;
        String[] args = conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
        List<T> result = new ArrayList<>();
        try (Cursor cursor = Table.database().query(table.name, null, selection, args, null, null, "id")) {
            while (cursor.moveToNext()) {
                T model = modelClass.newInstance();
                table.read(cursor, (LitePalSupport) model);
                result.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return result;
    }
}
