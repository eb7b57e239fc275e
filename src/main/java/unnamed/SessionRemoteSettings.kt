package unnamed

/**
 * Firebase Sessions' remote settings: the configs last fetched (TaskSuspendLambda kind 18 parses a
 * fetch into [settingsCache]), stamped with [timeProvider]'s time.
 */
class SessionRemoteSettings(val timeProvider: TimeProvider) {
    val settingsCache = SettingsCache()

    /** Null until a fetch has set sessions_enabled. */
    fun getSessionEnabled(): Boolean? = settingsCache.configs?.sessionsEnabled

    /** No settings server is reached here, so the cached configs stay as they are. */
    suspend fun updateSettings() {}

    class SettingsCache {
        var configs: SessionConfigs? = null
            private set

        suspend fun updateConfigs(configs: SessionConfigs) {
            this.configs = configs
        }
    }

    companion object {
        /** Seconds the fetched configs stay valid when the fetch gives no cache_duration (one hour). */
        const val defaultCacheDuration = 3600
    }
}
