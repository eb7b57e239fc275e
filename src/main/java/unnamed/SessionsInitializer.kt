package unnamed

import com.google.firebase.FirebaseApp

/** Firebase Sessions' start-up (TaskSuspendLambda kind 10): the app and the sessions settings. */
class SessionsInitializer(val firebaseApp: FirebaseApp, val settings: Settings) {
    /** Local settings take precedence over the remote ones. */
    class Settings(val localSettings: LocalSettings, val remoteSettings: SessionRemoteSettings) {
        suspend fun updateSettings() {
            remoteSettings.updateSettings()
        }
    }

    /** Settings the app sets itself; null when it sets none. */
    class LocalSettings(private val sessionEnabled: Boolean?) {
        fun getSessionEnabled(): Boolean? = sessionEnabled
    }
}
