// Not a stand-in: sqlite-framework's FrameworkSQLiteDatabase (the SupportSQLiteDatabase over a platform
// SQLiteDatabase) is Kotlin-internal, so Kotlin callers can't build one. This helper in its package
// builds it for unnamed.TableInfo.read (Room's schema reader).
package androidx.sqlite.db.framework;

import android.database.sqlite.SQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class FrameworkDatabaseAccess {
    private FrameworkDatabaseAccess() {
    }

    public static SupportSQLiteDatabase wrap(SQLiteDatabase db) {
        return new FrameworkSQLiteDatabase(db);
    }
}
