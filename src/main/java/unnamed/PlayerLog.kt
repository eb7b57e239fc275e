package unnamed

import android.util.Log

/** The media player's log. */
object PlayerLog {
    @JvmStatic
    fun error(tag: String, message: String, throwable: Throwable?) {
        Log.e(tag, message, throwable)
    }
}
