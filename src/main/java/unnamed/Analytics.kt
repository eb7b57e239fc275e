package unnamed

import android.util.Log
import com.google.android.gms.ads.appopen.AppOpenAd

/** App-wide ad state and event logging. */
object Analytics {
    /** The loaded app-open ad not yet shown; null when there is none. */
    @JvmField
    var appOpenAd: AppOpenAd? = null

    /** True while an app-open ad is loading. */
    @JvmField
    var isLoading: Boolean = false

    /** Logs a named app event; Firebase Analytics is not served, so the event is only written to the log. */
    @JvmStatic
    fun logEvent(name: String) {
        Log.d("Analytics", name)
    }

    /** Events logged since start. */
    @JvmField
    var counter: Int = 0

    /** Starts a session for [context]; Firebase Analytics is not served, so it is only logged. */
    @JvmStatic
    fun start(context: android.content.Context, options: Any?) {
        Log.d("Analytics", "start ${context.packageName}")
    }

    /** When the last interstitial was dismissed (System.currentTimeMillis()); 0 before any. */
    @JvmField
    var timeLastShowInter: Long = 0

    /** Leaves a breadcrumb for crash reports; Crashlytics is not served, so it is only written to the log. */
    @JvmStatic
    fun logBread(message: String?) {
        Log.d("Analytics", message ?: "null")
    }
}
