package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

/**
 * A preferences DataStore with synchronous-style edits (TaskSuspendLambda kinds 14 and 15);
 * [isEditing] marks an edit running on this thread.
 */
class PreferencesStore(val dataStore: DataStore<Preferences>) {
    val isEditing: ThreadLocal<Boolean> = ThreadLocal()
}
