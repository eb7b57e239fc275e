package unnamed

import android.content.SharedPreferences

/**
 * The app's preference store, one SharedPreferences file named after the app (see
 * DefinitionInvoker kind 17). Call sites name it sharedPreferenceUtils, prefs, preferences,
 * preferenceStore, giftDataStore, settings and more; all reach this one store.
 */
class PreferenceStore(val sharedPreferences: SharedPreferences) {
    val prefs: SharedPreferences get() = sharedPreferences

    fun isPremium(): Boolean = sharedPreferences.getBoolean("key_is_premium", false)
    fun setPremium(premium: Boolean) = sharedPreferences.edit().putBoolean("key_is_premium", premium).apply()
    fun getLanguage(): String = sharedPreferences.getString("selectedLanguageCode", "") ?: ""
}
