package unnamed

import android.os.Bundle

/** Told each analytics event (its parameters and name), e.g. to keep it as a crash breadcrumb. */
interface AnalyticsEventListener {
    fun onAnalyticsEvent(bundle: Bundle, eventType: String)
}
