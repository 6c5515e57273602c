package app.bridge;

import androidx.work.impl.WorkDatabase;

/** Inserts rows of one entity kind into the work database. */
public final class InsertionAdapter {
    public final WorkDatabase database;
    public final int kind;

    public InsertionAdapter(WorkDatabase database, int kind) {
        this.database = database;
        this.kind = kind;
    }
}
