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

    /** Remote-config values set in this store (none until something writes their keys), read before the defaults. */
    val primarySource: ConfigSource get() = ConfigSource { sharedPreferences.all }
    /** The remote-config defaults that RemoteAdConfig's delegates register. */
    val fallbackSource: ConfigSource get() = ConfigSource { RemoteKonfigRegistry.defaults }
    /** Firebase hands a read of a set value to its personalization listeners; there are none here. */
    fun cacheValue(key: String, values: ConfigJson?) {}
}
