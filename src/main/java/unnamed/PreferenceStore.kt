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
    val userId: String get() = sharedPreferences.getString("key_user_id", "") ?: ""
    fun saveUserId(id: String) = sharedPreferences.edit().putString("key_user_id", id).apply()
    val aiProvider: String get() = sharedPreferences.getString("kry_assistant_choosed", "OPENAI") ?: "OPENAI"
    val isEnabled: Boolean get() = isPremium()
    fun saveCategories(json: String) = sharedPreferences.edit().putString("category_prompt_key", json).apply()
    fun saveAllConversations(json: String) = sharedPreferences.edit().putString("data_conversation_key", json).apply()

    /** Remote-config values set in this store (none until something writes their keys), read before the defaults. */
    val primarySource: ConfigSource get() = ConfigSource { sharedPreferences.all }
    /** The remote-config defaults that RemoteAdConfig's delegates register. */
    val fallbackSource: ConfigSource get() = ConfigSource { RemoteKonfigRegistry.defaults }
    /** Firebase hands a read of a set value to its personalization listeners; there are none here. */
    fun cacheValue(key: String, values: ConfigJson?) {}

    /** The signed-in user's login reply as JSON (sign-in and sign-up store it; profile screens read it). */
    fun saveLoginData(json: String) = sharedPreferences.edit().putString("login_data_key", json).apply()
    fun getLoginData(): String = sharedPreferences.getString("login_data_key", "") ?: ""
    fun saveRegisterData(json: String) = saveLoginData(json)

    /** Token kept by the sign-in screen; onLoginSuccess clears it. */
    var token: String
        get() = sharedPreferences.getString("token_key", "") ?: ""
        set(value) = sharedPreferences.edit().putString("token_key", value).apply()

    /** True until onboarding has been passed once (is_first_install_key set false). */
    fun isFirstInstall(): Boolean = sharedPreferences.getBoolean("is_first_install_key", true)
}
