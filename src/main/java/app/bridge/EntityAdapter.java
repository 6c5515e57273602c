package app.bridge;

import android.database.sqlite.SQLiteStatement;

import androidx.work.impl.WorkDatabase;

/** Inserts rows into the database; kind 6 writes work tags. */
public final class EntityAdapter {
    public final WorkDatabase db;
    public final int kind;

    public EntityAdapter(WorkDatabase database, int kind) {
        this.db = database;
        this.kind = kind;
    }

    /** A tag already stored for the same work is left as it is. */
    public void insert(WorkTag workTag) {
        SQLiteStatement statement = db.database.compileStatement("INSERT OR IGNORE INTO worktag (tag, work_spec_id) VALUES (?, ?)");
        try {
            statement.bindString(1, workTag.tag);
            statement.bindString(2, workTag.workSpecId);
            statement.executeInsert();
        } finally {
            statement.close();
        }
    }
}
