/*
 * Builds a store when invoked, with the kind code choosing the type. Code 0 casts source to
 * PreferenceStoreConfig and creates a Preferences DataStore at datastore/<fileName>.preferences_pb
 * under filesDir. Any other code casts source to String and opens the private SharedPreferences of
 * that name.
 */
package unnamed

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import java.io.File

class StoreProvider(val kind: Int, val context: Context, val source: Any?) : () -> Any?{
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val config = source as PreferenceStoreConfig
                PreferenceDataStoreFactory.create { File(context.filesDir, "datastore/${config.fileName}.preferences_pb") }
            }

            else -> {
                val name = source as String
                context.getSharedPreferences(
                    name,
                    Context.MODE_PRIVATE
                )
            }
        }
    }
}
