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
}
