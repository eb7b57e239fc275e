package unnamed

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** The dialogs read the raw store as preferences. */
val PreferenceStore.preferences: SharedPreferences get() = sharedPreferences

/** The app language code (selectedLanguageCode). */
val PreferenceStore.languageCode: String get() = getLanguage()

/** The signed-in user's access token (the one the sign-in paths keep). */
val PreferenceStore.accessToken: String get() = getAccessToken()

fun PreferenceStore.isPurchased(): Boolean = isPremium()

/** The premium flag as LiveData: the stored value, then each later change of isAppPurchased. */
fun PreferenceStore.purchaseLiveData(): LiveData<Boolean> = object : MutableLiveData<Boolean>(isPremium()) {
    private val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
        if (key == "isAppPurchased") value = isPremium()
    }
    override fun onActive() = sharedPreferences.registerOnSharedPreferenceChangeListener(listener)
    override fun onInactive() = sharedPreferences.unregisterOnSharedPreferenceChangeListener(listener)
}
