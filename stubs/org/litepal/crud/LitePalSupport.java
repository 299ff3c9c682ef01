// Stand-in for LitePal (not served): a small working replacement over Android's own SQLite.
// Each model class gets a table named after it, with an id column and one column per field;
// values always go to SQLite as parameters.
package org.litepal.crud;

public class LitePalSupport {
    private long id;

    public long getId() {
        return id;
    }

    protected void assignBaseObjId(long baseObjId) {
        id = baseObjId;
    }

    /** Inserts the row, or updates it when it was saved before. Returns true on success. */
    public boolean save() {
        Table table = Table.of(getClass());
        if (id > 0) {
            return Table.database().update(table.name, table.values(this), "id = ?", new String[]{String.valueOf(id)}) > 0;
        }
        id = Table.database().insert(table.name, null, table.values(this));
        return id > 0;
    }
}
