package unnamed

import androidx.lifecycle.MutableLiveData

/**
 * App-wide flags the settings dialog observes (see [DialogStateObserver]): premiumStatus is true
 * while work runs that shows the loading dialog, languageStatus turns true when the language
 * changed and the main screen must restart. Both hold no value until set.
 */
class AppStatus {
    val premiumStatus = MutableLiveData<Boolean>()
    val languageStatus = MutableLiveData<Boolean>()
}

private val sharedAppStatus by lazy { AppStatus() }

/** The one [AppStatus]. */
fun AppComponent.appViewModel(): AppStatus = sharedAppStatus

/** The dialogs and sheets name the prefs store appPreferences. */
fun AppComponent.appPreferences(): PreferenceStore = prefs()
