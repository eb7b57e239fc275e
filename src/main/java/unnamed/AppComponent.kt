package unnamed

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * What the screens reach through getDiComponent()/appComponent(): the objects that the app's
 * Koin modules ([AppModules]) hold.
 */
class AppComponent : KoinComponent {
    val sharedPreferenceUtils: PreferenceStore by inject()

    fun prefs(): PreferenceStore = sharedPreferenceUtils
    fun preferences(): PreferenceStore = sharedPreferenceUtils
    val chatApiService: ChatApiService by inject()
    val preferenceStore: PreferenceStore get() = sharedPreferenceUtils
    fun settings(): PreferenceStore = sharedPreferenceUtils
    val giftDataStore: PreferenceStore get() = sharedPreferenceUtils
    val prefsManager: PreferenceStore get() = sharedPreferenceUtils
    fun preferenceManager(): PreferenceStore = sharedPreferenceUtils
    fun prefsManager(): PreferenceStore = sharedPreferenceUtils
    fun preferenceStore(): PreferenceStore = sharedPreferenceUtils

    companion object {
        private val shared by lazy { AppComponent() }
        @JvmStatic
        fun getInstance(): AppComponent = shared
    }
}

/** Fragments and dialogs name the same component AppComponent2. */
typealias AppComponent2 = AppComponent
