package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.talsania.aiassistant.AIAnywhereApplication

/** The app's default shared preferences (the file a settings screen writes: "<package>_preferences"). */
object PreferenceUtils {
    @JvmStatic
    fun getPreferences(): SharedPreferences {
        val context = AIAnywhereApplication.instance
        return context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
    }
}
