package unnamed

import android.database.sqlite.SQLiteDatabase

/**
 * A handle the code talks to, by kind: kind 3 holds an open HttpURLConnection, the others an
 * SQLiteDatabase that schema statements run on.
 */
class SqlDatabase(val handle: Any, val kind: Int) {
    fun execSQL(sql: String) {
        (handle as SQLiteDatabase).execSQL(sql)
    }
}
