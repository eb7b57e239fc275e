package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Day stamps for daily records: LambdaDispatcher2 kind 14 keeps only today's stamp in each set and
 * stores how many sets kept it under [countKey].
 */
class DayStampTracker {
    /** The UTC day of [millis] as "yyyy-MM-dd". */
    fun dayStamp(millis: Long): String {
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.UK)
        format.timeZone = TimeZone.getTimeZone("UTC")
        return format.format(Date(millis))
    }

    companion object {
        @JvmField val countKey = PrefKey("fire-count")
    }
}
