package unnamed

import android.util.Log

/** Debug logging under the app's tag. */
object AppLogger {
    fun log(label: String, text: String) {
        Log.d("AppLogger", "$label: $text")
    }
}
