package unnamed

import android.os.Bundle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** Small shared helpers: launch with default arguments, and a bundle read. */
object SharedHelpers {
    /** launch(scope, context, block) where flags bit 1 = default context, bit 2 = default start. */
    @JvmStatic
    fun launchDefault(scope: CoroutineScope, context: CoroutineContext?, block: suspend CoroutineScope.() -> Unit, flags: Int) =
        scope.launch(if (flags and 1 != 0 || context == null) EmptyCoroutineContext else context, CoroutineStart.DEFAULT, block)

    @JvmStatic
    fun getBundle(bundle: Bundle, key: String): Bundle? = bundle.getBundle(key)
}
