package unnamed

import android.util.Log

/** Debug logging: d(message) or d(tag, message). */
object LogUtils {
    fun d(message: String) {
        Log.d("AIAssistant", message)
    }

    fun d(tag: String, message: String) {
        Log.d(tag, message)
    }
}

/** Logs this text with LogUtils.d. */
fun String.logDebug() = LogUtils.d(this)
