package app.bridge;

import androidx.work.impl.WorkDatabase;

/** A statement shared by the database's callers, chosen by kind. */
public final class SharedStatement {
    public final WorkDatabase database;
    public final int kind;

    public SharedStatement(WorkDatabase database, int kind) {
        this.database = database;
        this.kind = kind;
    }
}
