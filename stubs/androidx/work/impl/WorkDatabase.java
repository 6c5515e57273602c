// Stand-in for the work runtime's database: wraps a real SQLite database that holds the worktag table.
package androidx.work.impl;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.CancellationSignal;
import android.os.Looper;

import sqlite.BoundQuery;

public class WorkDatabase {
    public static final String SCHEMA = "CREATE TABLE IF NOT EXISTS worktag (tag TEXT NOT NULL, "
            + "work_spec_id TEXT NOT NULL, PRIMARY KEY(tag, work_spec_id))";
    public final SQLiteDatabase database;
    public final boolean allowMainThreadQueries;

    public WorkDatabase(SQLiteDatabase database, boolean allowMainThreadQueries) {
        this.database = database;
        this.allowMainThreadQueries = allowMainThreadQueries;
        database.execSQL(SCHEMA);
    }

    /** Refuses queries on the main thread unless they were allowed. */
    public void b() {
        if (!allowMainThreadQueries && Looper.getMainLooper().getThread() == Thread.currentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
        }
    }

    /**
     * Unlike Room, begins the transaction without the main-thread check.
     */
    public void c() {
        database.beginTransaction();
    }

    public void p() {
        database.setTransactionSuccessful();
    }

    public void k() {
        database.endTransaction();
    }

    /**
     * Unlike Room, skips the main-thread check and binds only null or String arguments; other
     * types throw ClassCastException.
     */
    public Cursor n(BoundQuery query, CancellationSignal signal) {
        return database.rawQueryWithFactory((db, driver, table, program) -> {
            for (int i = 0; i < query.args.length; i++) {
                if (query.args[i] == null) {
                    program.bindNull(i + 1);
                } else {
                    program.bindString(i + 1, (String) query.args[i]);
                }
            }
            return new SQLiteCursor(driver, table, program);
        }, query.sql, new String[0], null, signal);
    }
}
