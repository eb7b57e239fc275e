package unnamed

import android.content.SharedPreferences

/**
 * The app's preference store, one SharedPreferences file named after the app (see
 * DefinitionInvoker kind 17). Call sites name it sharedPreferenceUtils, prefs, preferences,
 * preferenceStore, giftDataStore, settings and more; all reach this one store.
 */
class PreferenceStore(val sharedPreferences: SharedPreferences) {
    val prefs: SharedPreferences get() = sharedPreferences

    /** The premium state, under the name the screens observe (isAppPurchased). */
    fun isPremium(): Boolean = sharedPreferences.getBoolean("isAppPurchased", false)
    fun setPremium(premium: Boolean) = sharedPreferences.edit().putBoolean("isAppPurchased", premium).apply()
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

    // The screens' settings: daily chat allowance, overlay service, sale dialog, purchase and login state.
    fun getChatCount(): Int = sharedPreferences.getInt("count_remaining_use_chat_key", 0)
    fun setChatCount(count: Int) = sharedPreferences.edit().putInt("count_remaining_use_chat_key", count).apply()
    fun setIsServiceEnable(enabled: Boolean) = sharedPreferences.edit().putBoolean("is_service_enable_key", enabled).apply()
    fun setIsDone30DayGuide(done: Boolean) = sharedPreferences.edit().putBoolean("key_is_done_30_day_guide", done).apply()
    fun setIsDone7DayGuide(done: Boolean) = sharedPreferences.edit().putBoolean("key_is_done_7_day_guide", done).apply()
    /** How many times the sale dialog became eligible; it shows once this passes the remote limit. */
    fun getSaleDialogCount(): Int = sharedPreferences.getInt("key_count_show_dialog_sale", 0)
    fun setSaleDialogCount(count: Int) = sharedPreferences.edit().putInt("key_count_show_dialog_sale", count).apply()
    fun getCountCanShowDialogSale(): Int = getSaleDialogCount()
    fun setStartSaleTime(time: Long) = sharedPreferences.edit().putLong("startSaleAHour", time).apply()
    fun isAppPurchased(): Boolean = isPremium()
    fun isLanguageUnset(): Boolean = getLanguage().isEmpty()
    fun getLanguageCode(): String = getLanguage()
    val getLanguage: String get() = getLanguage()
    fun getLoginData(): String = sharedPreferences.getString("key_login_data", "") ?: ""
    fun clearUserInfo() = sharedPreferences.edit().remove("key_login_data").remove("key_user_id").remove("data_conversation_key").putBoolean("is_login_key", false).apply()
    /** A stored subscription is the purchased product's package name. */
    val isSubscribed: Boolean get() = !sharedPreferences.getString("key_package_name_purchase", "").isNullOrEmpty()
    fun clearSubscription() = sharedPreferences.edit().remove("key_package_name_purchase").apply()
    fun saveChatGlobalSetting(json: String) = sharedPreferences.edit().putString("chat_setting_global_key", json).apply()
    /** The signed-in user's login reply as JSON (sign-in and sign-up store it; profile screens read it), and its email where the settings screen reads it. */
    fun saveLoginData(json: String) {
        sharedPreferences.edit().putString("key_login_data", json).apply()
        setUserEmail(com.google.gson.Gson().fromJson(json, com.talsania.aiassistant.datas.models.ResLoginBasic::class.java).data.user_info.email)
    }
    fun setUserEmail(email: String) = sharedPreferences.edit().putString("data_user_login_key", email).apply()
    /** Sign-up keeps its reply as sign-in does, and the new user's id with it. */
    fun saveRegisterData(json: String) {
        saveLoginData(json)
        saveUserId(com.google.gson.Gson().fromJson(json, com.talsania.aiassistant.datas.models.ResLoginBasic::class.java).data.user_info.user_id)
    }

    /** The signed-in user's access token, as the sign-in paths hand it to AuthInterceptor.setToken; empty when signed out. */
    fun getAccessToken(): String = sharedPreferences.getString("key_access_token", "") ?: ""
    fun saveAccessToken(token: String) = sharedPreferences.edit().putString("key_access_token", token).apply()
    fun userToken(): String = getAccessToken()

    /** Token kept by the sign-in screen; onLoginSuccess clears it. */
    var token: String
        get() = sharedPreferences.getString("token_key", "") ?: ""
        set(value) = sharedPreferences.edit().putString("token_key", value).apply()

    /** True until onboarding has been passed once (is_first_install_key set false). */
    fun isFirstInstall(): Boolean = sharedPreferences.getBoolean("is_first_install_key", true)
    val preferences: SharedPreferences get() = sharedPreferences
    fun isSaleNotificationSent(): Boolean = sharedPreferences.getBoolean("key_is_push_noti_sale", false)
    fun setCountCanShowDialogSale(count: Int) = setSaleDialogCount(count)


    fun setServiceRunning(running: Boolean) = sharedPreferences.edit().putBoolean("is_service_running_key", running).apply()
    fun setShowPremiumOnOpen(shown: Boolean) = sharedPreferences.edit().putBoolean("key_is_show_premium_when_open_app", shown).apply()
    fun setShouldShowDialog(show: Boolean) = sharedPreferences.edit().putBoolean("key_is_show_dialog_ask_permission", show).apply()
    fun setLastPremiumRequestTime(time: Long) = sharedPreferences.edit().putLong("key_lasttime_request_premium", time).apply()
    var lastRewardTime: Long
        get() = sharedPreferences.getLong("key_lasttime_reward", 0L)
        set(value) = sharedPreferences.edit().putLong("key_lasttime_reward", value).apply()
    fun categoryPromptLiveData() = StringPreferenceLiveData(sharedPreferences, "category_prompt_key")
    /** The remaining free chats (count_remaining_use_chat_key) as LiveData, 0 when missing. */
    fun askCountLiveData(): androidx.lifecycle.LiveData<Int> = RemainingChatCountPreference(sharedPreferences, 0)
    /** Ad-free means premium. */
    fun isAdFree(): Boolean = isPremium()
    /** Records a purchased product id, the plan the settings screen shows; ids recorded earlier stay. */
    fun addPurchase(productId: String) = sharedPreferences.edit().putString("key_package_name_purchase", productId)
        .putStringSet("key_purchased_product_ids", sharedPreferences.getStringSet("key_purchased_product_ids", emptySet())!! + productId).apply()

    /** The product the user bought premium with (null when unknown), where the settings screen reads the plan. */
    fun setPremiumProductId(productId: String?) =
        sharedPreferences.edit().putString("key_package_name_purchase", productId).apply()

    /** The assistant chosen in DialogChooseAssistants ("GOOGLE" or "OPENAI"); null until one is saved. */
    fun selectedAssistant(): String? = sharedPreferences.getString("kry_assistant_choosed", null)

    fun saveAssistantChoice(provider: String) = sharedPreferences.edit().putString("kry_assistant_choosed", provider).apply()
}
