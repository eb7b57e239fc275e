// Stand-in for the outside pieces MultiCallback's roles name (obfuscated library internals no served
// package holds), names as the code spells them: the image picker's item-select listener and screen,
// the ad listeners and holders (Pangle/AdMob mediation, an ad registry), a close and an error listener,
// AndroidX core's window-insets controller helpers, appcompat's toolbar menu callback holder, the ML Kit
// translate model loader, an auth token refresher, and Crashlytics' settings transforms. Plain: they
// hold what they are given; no model file is ever loaded, the settings are the JSON as given.
package unnamed

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.Window
import android.view.WindowInsetsController
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.gms.ads.mediation.MediationAdCallback
import com.google.android.gms.common.internal.GmsLogger
import com.google.android.gms.common.logging.Logger
import org.json.JSONObject

interface ItemSelectListener {
    fun onImageSelected(position: Int, data: Any?)
}

interface CloseListener {
    fun onClose()
}

interface ErrorListener {
    fun onError(message: String)
}

class AdHolder {
    @JvmField var adCallback: MediationAdCallback? = null
}

class AdKey(@JvmField val id: String)

class AdValue2

class AdRegistry {
    @JvmField val ads = HashMap<String, AdValue2>()
}

class PendingAd(@JvmField val registry: Any?, @JvmField val key: Any?, @JvmField val ad: Any?)

class WindowInsetsHelper(@JvmField var view: View?) {
    @JvmField var insetsController: WindowInsetsController? = null
}

class LegacyInsetsHelper(@JvmField val view: View) {
    /** VersionHistoryView names its web-view binding by this class too: root is that web view. */
    val root: android.webkit.WebView get() = view as android.webkit.WebView
}

class ToolbarHolder(@JvmField val toolbar: androidx.appcompat.widget.Toolbar)

class ToolbarCallbackHolder(@JvmField val callback: Window.Callback, @JvmField val toolbarHolder: ToolbarHolder)

class TranslateException(message: String, @JvmField val code: Int) : Exception(message)

class TranslateModelFiles {
    fun loadedFile(): java.io.File? = null

    fun hasExistingFile(): Boolean = false
}

class ModelLoader(@JvmField val modelStore: TranslateModelFiles) {
    companion object {
        @JvmField val gmsLogger = GmsLogger("TranslateModelLoader")
    }
}

class TokenExpiredException : Exception()

class TokenRefresher {
    @JvmField var retryDelay = 30L
    @JvmField var expiresAt = 0L
    @JvmField val handler = Handler(Looper.getMainLooper())
    @JvmField val refreshTask = Runnable {}

    companion object {
        @JvmField val gmsLogger = Logger("TokenRefresher", "FirebaseAuth:")
    }
}

class SettingsData(@JvmField val json: JSONObject)

interface SettingsTransform {
    fun buildFromJson(timeProvider: Any?, json: JSONObject): SettingsData
}

class SettingsV3Transform(@JvmField val kind: Int) : SettingsTransform {
    override fun buildFromJson(timeProvider: Any?, json: JSONObject): SettingsData = SettingsData(json)
}

/** The default settings transform, as MultiCallback names it (DefaultSettingsTransform(16)). */
fun DefaultSettingsTransform(kind: Int): SettingsTransform = SettingsV3Transform(kind)
