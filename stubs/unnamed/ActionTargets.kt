// Stand-in for library internals that ActionRunnable calls and no served package lets Kotlin reach:
// Retrofit's executor-callback call (package-private there), EmojiCompat's background font loader (its
// config and loader fields are private), a forwarding callback that the media-source events and the
// Mintegral adapter's start hand on, a Play services callback result, and Facebook's in-app purchase
// logger lambdas. Plain: the emoji font provider is never available, the logger records nothing.
package unnamed

import android.content.Context
import java.util.concurrent.Executor
import java.util.concurrent.ThreadPoolExecutor

typealias ResponseCallback = retrofit2.Callback<Any?>
typealias ResponseData = retrofit2.Response<Any?>

class ExecutorCall(@JvmField val delegate: retrofit2.Call<Any?>) : retrofit2.Call<Any?> by delegate

class CallbackDispatch(@JvmField val call: Any?)

class CallbackResult

class ForwardingCallback(
    @JvmField val target: Any?,
    @JvmField val flag: Boolean = false,
    @JvmField val callback: Any? = null,
    @JvmField val kind: Int = 0
)

class EmojiFontLoader(@JvmField val context: Context)

interface LoadCallback {
    fun onFailed(throwable: Throwable?)
}

class ExecutorLoadCallback(@JvmField val callback: LoadCallback, @JvmField val executor: ThreadPoolExecutor)

class FontMetadataLoader {
    @JvmField val lock = Any()
    @JvmField var executor: Executor? = null

    fun load(callback: ExecutorLoadCallback) {
        callback.callback.onFailed(RuntimeException("No emoji font"))
    }
}

class EmojiConfig(@JvmField val metadataLoader: FontMetadataLoader)

object EmojiConfigFactory {
    /** No downloadable-font provider here, so no config. */
    @JvmStatic
    fun create(context: Context): EmojiConfig? = null
}

object InAppPurchaseAutoLogger {
    @JvmStatic
    fun a(ref: kotlin.jvm.internal.Ref.ObjectRef<*>?, version: InAppPurchaseUtils.BillingClientVersion?, context: Context?) {}
}

object InAppPurchaseUtils {
    enum class BillingClientVersion { NONE, V1, V2_V4, V5_Plus }
}

/** FragmentTransitionImpl's bounds helper (an instance member there): the view's bounds on screen. */
object TransitionImpl {
    @JvmStatic
    fun getBoundsOnScreen(rect: android.graphics.Rect, view: android.view.View?) {
        if (view == null) return
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        rect.set(location[0], location[1], location[0] + view.width, location[1] + view.height)
    }
}
