package unnamed

import org.koin.core.component.KoinComponent
import org.koin.core.component.get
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
    fun premiumState(): PreferenceStore = sharedPreferenceUtils
    fun getSubscription(): PreferenceStore = sharedPreferenceUtils
    fun getPrefs(): PreferenceStore = sharedPreferenceUtils
    fun appPreferences(): PreferenceStore = sharedPreferenceUtils

    /** The chat session that outlives the chat screen (ChatActivity's getChatSession()). */
    val chatSession: GroupChatViewModel by inject()

    /** The shared interstitial manager. */
    fun adManager(): AdsManager = get()

    companion object {
        private val shared by lazy { AppComponent() }
        @JvmStatic
        fun getInstance(): AppComponent = shared
    }

    /** The signed-in state (the stored login as a LiveData). */
    val appState: AppState by lazy { AppState(sharedPreferenceUtils.sharedPreferences) }
}

/** Fragments and dialogs name the same component AppComponent2. */
typealias AppComponent2 = AppComponent
