package unnamed

import android.content.Context
import android.provider.Settings

/** Whether this app's accessibility service is switched on in the system settings. */
object ServiceUtils {
    @JvmStatic
    fun isAccessibilitySettingsOn(context: Context): Boolean {
        val enabled = Settings.Secure.getInt(context.contentResolver, Settings.Secure.ACCESSIBILITY_ENABLED, 0) == 1
        if (!enabled) return false
        val services = Settings.Secure.getString(context.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES) ?: return false
        return services.split(':').any { it.startsWith(context.packageName + "/") }
    }
}
