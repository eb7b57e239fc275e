package unnamed

import android.util.Log
import androidx.datastore.core.DataStore

/**
 * Keeps the current session across foreground and background (TaskSuspendLambda kind 19 updates it
 * when the app comes to the foreground): a new session starts once the app was in the background
 * longer than [sessionTimeoutMillis].
 */
class SessionLifecycleManager(
    val dataStore: DataStore<SessionData>,
    val sessionGenerator: EntryFactory,
    val publisher: SessionPublisher,
    private val timeProvider: TimeProvider,
    private val sessionTimeoutMillis: Long,
    var sessionData: SessionData,
) {
    var currentSessionId: String? = null
        private set

    fun shouldRefreshSession(data: SessionData): Boolean {
        val backgroundTime = data.backgroundTimeUtc ?: return false
        return timeProvider.now().timeUtc - backgroundTime > sessionTimeoutMillis
    }

    /** The stored data on coming to the foreground: a new session if the old one timed out. */
    suspend fun updateOnForeground(current: SessionData): SessionData =
        if (shouldRefreshSession(current)) current.copy(sessionGenerator.createEntry(current.entry), null) else current

    suspend fun updateSessionId(sessionId: String, reason: SessionUpdateReason) {
        currentSessionId = sessionId
        Log.d("FirebaseSessions", "Session id updated to $sessionId ($reason)")
    }
}
