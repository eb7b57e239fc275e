// Stand-ins for Firebase Cloud Messaging internals (not served), as the merged TaskCallbackHub
// reaches them: StoredToken = the token store's entry (token, app version, time), DialogCallback =
// the processor that delivers a NEW_TOKEN intent to the app's messaging service. Only the members
// called.
package unnamed

import android.content.Context
import android.content.Intent
import org.json.JSONException
import org.json.JSONObject

/** A stored registration token. */
class StoredToken(@JvmField val token: String, @JvmField val appVersion: String, @JvmField val timestamp: Long) {
    companion object {
        /** The entry as stored: JSON of the token, app version and time; null if it can't be written. */
        @JvmStatic
        fun encode(timestamp: Long, token: String, appVersion: String): String? =
            try {
                JSONObject().put("token", token).put("appVersion", appVersion).put("timestamp", timestamp).toString()
            } catch (e: JSONException) {
                null
            }
    }
}

/** Delivers messaging intents for [context] (kind 2 is the only kind). */
class DialogCallback(private val context: Context?, private val kind: Int) {
    /** No messaging service is served, so the intent is not delivered. */
    fun dispatch(intent: Intent) {}
}
