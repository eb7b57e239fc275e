/*
 * Broadcast receiver that reacts to system dialogs closing and calls the home-key or recent-apps
 * callback by the intent's reason extra; other actions, other or missing reasons, and null
 * callbacks do nothing.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class HomeKeyReceiver(
    val onHomeKey: (() -> Unit)?,
    val onRecentApps: (() -> Unit)?
) : BroadcastReceiver() {


    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == Intent.ACTION_CLOSE_SYSTEM_DIALOGS) {
            val reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY)
            // makes sure the shared instance is created
            instanceLazy.value
            when (reason) {
                SYSTEM_DIALOG_REASON_HOME_KEY -> {
                    onHomeKey?.invoke()
                }
                SYSTEM_DIALOG_REASON_RECENT_APPS -> {
                    onRecentApps?.invoke()
                }
            }
        }
    }

    companion object {
        private const val SYSTEM_DIALOG_REASON_KEY = "reason"
        private const val SYSTEM_DIALOG_REASON_HOME_KEY = "homekey"
        private const val SYSTEM_DIALOG_REASON_RECENT_APPS = "recentapps"

        /**
         * Lazy holding Unit; reading its value in onReceive only runs the empty initializer once.
         */
        val instanceLazy =
            lazy { }
    }
}
