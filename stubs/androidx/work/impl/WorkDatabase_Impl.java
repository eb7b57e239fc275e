// Stand-in for androidx.work.impl.WorkDatabase_Impl (WorkManager/Room not served): runs a query on an
// android.database.sqlite database, with the query's arguments bound as parameters.
package androidx.work.impl;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import androidx.room.RoomSQLiteQuery;

public class WorkDatabase_Impl {
    private final SQLiteDatabase db;

    public WorkDatabase_Impl(SQLiteDatabase db) { this.db = db; }

    /** Room checks here that no suspending transaction is open on this thread; there is none to check. */
    public void assertNotSuspendingTransaction() {}

    public Cursor query(RoomSQLiteQuery query) {
        String[] args = new String[query.args.length];
        for (int i = 0; i < args.length; i++) args[i] = query.args[i] == null ? null : query.args[i].toString();
        return db.rawQuery(query.sql, args);
    }
}
