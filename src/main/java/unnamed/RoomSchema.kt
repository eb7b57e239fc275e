package unnamed

import android.database.sqlite.SQLiteDatabase
import androidx.sqlite.db.framework.FrameworkDatabaseAccess

/**
 * Room's schema classes under the names MultiCallback's WorkManager schema check uses: the expected
 * tables are built from Room's own TableInfo parts, and read() runs Room's reader on the database.
 */
object TableInfo {
    operator fun invoke(
        name: String,
        columns: Map<String, ColumnInfo>,
        foreignKeys: Set<ForeignKeyInfo>,
        indices: Set<IndexInfo>
    ): androidx.room.util.TableInfo = androidx.room.util.TableInfo(name, columns, foreignKeys, indices)

    fun read(db: SqlDatabase, name: String): androidx.room.util.TableInfo =
        androidx.room.util.TableInfo.read(FrameworkDatabaseAccess.wrap(db.handle as SQLiteDatabase), name)
}

typealias ColumnInfo = androidx.room.util.TableInfo.Column
typealias ForeignKeyInfo = androidx.room.util.TableInfo.ForeignKey
typealias IndexInfo = androidx.room.util.TableInfo.Index
typealias ValidationResult = androidx.room.RoomOpenHelper.ValidationResult

/** A column as the schema check lists it: key position first, NOT NULL last. */
fun ColumnInfo(primaryKeyPosition: Int, name: String, type: String, createdFrom: Int, defaultValue: String?, notNull: Boolean) =
    ColumnInfo(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom)

fun IndexInfo(name: String, columns: List<String>, unique: Boolean) = IndexInfo(name, unique, columns)
