package unnamed

import android.util.Log

/** Log of the animation cache: debug() marks a step (nothing is logged), warning() logs at warn level. */
object DebugLogger {
    private const val TAG = "LOTTIE"

    @JvmStatic
    fun debug() {}

    @JvmStatic
    fun warning(message: String) {
        Log.w(TAG, message)
    }
}
