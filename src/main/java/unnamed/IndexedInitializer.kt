package unnamed

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.talsania.aiassistant.AIAnywhereApplication

/**
 * A no-argument block whose [case] picks what it does. 15 to 18 make the values ClipboardUtils
 * keeps lazily: 15 its error logger (on its first read, logs that opening a link failed), 16 the application context,
 * 17 and 18 a handler on the main looper. The dialogs' dismiss callbacks (3 to 6) do nothing.
 */
class IndexedInitializer(private val case: Int) : () -> Any? {
    override fun invoke(): Any? = when (case) {
        15 -> Log.w("ClipboardUtils", "No app could open the link")
        16 -> AIAnywhereApplication.instance.applicationContext
        17, 18 -> Handler(Looper.getMainLooper())
        else -> Unit
    }
}
