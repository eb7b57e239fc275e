package unnamed

import android.util.Log

/** The ML Kit vision logger. */
object MobileVisionLog {
    val logger = Logger()

    class Logger {
        fun e(tag: String, message: String, error: Throwable?) {
            Log.e(tag, message, error)
        }
    }
}
