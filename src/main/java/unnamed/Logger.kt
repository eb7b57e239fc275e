package unnamed

import android.util.Log

/** Debug log under a fixed [tag]. */
class Logger(val tag: String) {
    fun d(message: String) {
        Log.d(tag, message)
    }

    operator fun plusAssign(message: String) = d(message)
}
