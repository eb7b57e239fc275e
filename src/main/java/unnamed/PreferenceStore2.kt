package unnamed

import android.util.Log
import java.util.regex.Pattern

/** How a remote-config value is read from a [ConfigSource], as Firebase Remote Config reads it. */
object PreferenceStore2 {
    @JvmField
    val TRUE_PATTERN: Pattern = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE)

    @JvmField
    val FALSE_PATTERN: Pattern = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE)

    /** The value of key as a String, or null when the source has none. */
    fun readString(source: ConfigSource, key: String): String? =
        source.jsonPrefs()?.json?.let { if (it.has(key)) it.optString(key) else null }

    fun reportMissing(key: String, type: String) {
        Log.w("FirebaseRemoteConfig", "No value of type '$type' exists for parameter key '$key'.")
    }
}
