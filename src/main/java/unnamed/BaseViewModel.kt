package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

/** Base of the app's view models; the fragments and the repository name it BaseViewModel2. */
open class BaseViewModel : ViewModel() {
    val liveData = MutableLiveData<Any?>()
    val isLoading = MutableLiveData<Boolean>()
    /** True once a purchase succeeded (PremiumActivity). */
    val purchaseState = MutableLiveData<Boolean>()
    val scope get() = viewModelScope
    private val component by lazy { AppComponent() }
    fun dataManager(): AppComponent = component
    val param1: String get() = ""
    val param2: String get() = ""
    val secretKey: String get() = SaltedAesDecryptor.passphrase
    private val adState = AdState()
    fun getAdState(): AdState = adState
    /** Raised on a connection failure; the screen shows its toast and clears it (ActivityObserver). */
    val internetError = MutableLiveData<Boolean>()
}

typealias BaseViewModel2 = BaseViewModel
