/*
 * Reads optional session settings from the app's manifest meta-data, which is loaded once at
 * construction, with Bundle.EMPTY used when the app has none. Each getter returns null when its
 * key is absent, and a() does nothing.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal class SessionsConfigMetadata(appContext: Context): z34 {
    private val metaData = appContext.packageManager
        .getApplicationInfo(appContext.packageName, PackageManager.GET_META_DATA)
        .metaData
        ?: Bundle.EMPTY

    override suspend fun a() {
    }

    override fun b(): Boolean? {
        return if (metaData.containsKey("firebase_sessions_enabled")) {
            metaData.getBoolean("firebase_sessions_enabled")
        } else {
            null
        }
    }

    override fun c(): Duration? {
        return if (metaData.containsKey("firebase_sessions_sessions_restart_timeout")) {
            // The stored integer counts seconds, so 1800 becomes a 30-minute Duration.
            metaData.getInt("firebase_sessions_sessions_restart_timeout").toDuration(DurationUnit.SECONDS)
        } else {
            null
        }
    }

    override fun d(): Double? {
        return if (metaData.containsKey("firebase_sessions_sampling_rate")) {
            metaData.getDouble("firebase_sessions_sampling_rate")
        } else {
            null
        }
    }
}
