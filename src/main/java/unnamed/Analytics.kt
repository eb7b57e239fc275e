package unnamed

import android.util.Log

/** The app's event log; the analytics service is not here, so an event is only written to logcat. */
object Analytics {
    fun logEvent(name: String) {
        Log.d("Analytics", name)
    }
}
