package unnamed

import android.content.Context
import android.content.SharedPreferences

/** The host's shared preferences. */
class PreferenceHelper(context: Context) {
    val preferences: SharedPreferences =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
}
