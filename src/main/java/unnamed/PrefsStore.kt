package unnamed

import android.content.SharedPreferences

class PrefsStore(val prefs: SharedPreferences, keys: LinkedHashSet<Any>) {
    /**
     * This is the LinkedHashSet passed in, so insertion order and any changes are shared.
     */
    val keys: MutableSet<Any> = keys
}
