/*
 * Builds an asynchronous Handler on a given Looper, whose messages are not held back by
 * synchronization barriers. On older platforms it falls back to a hidden constructor or a plain
 * Handler. Loading the companion tries this once for the main looper and wraps the result as a
 * coroutine dispatcher.
 */
package unnamed

import kotlinx.coroutines.android.asCoroutineDispatcher

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor

abstract class MainThreadHandler {

    companion object {
        @Volatile
        private var choreographer: Choreographer? = null

        // Builds an asynchronous Handler, via reflection since the API is hidden or newer than the SDK level.
        @JvmStatic
        fun createHandler(looper: Looper): Handler {
            // From API 28 the static createAsync factory exists, so it is looked up and invoked
            // with a null receiver.
            return (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                Handler::class.java.getDeclaredMethod("createAsync", *arrayOf<Class<*>>(Looper::class.java))
                    .invoke(null, *arrayOf<Any>(looper))
            } else {
                // Below API 28 the hidden (Looper, Callback, async) constructor is used instead.
                val declaredConstructor: Constructor<Handler>
                declaredConstructor = try {
                    Handler::class.java.getDeclaredConstructor(
                        *arrayOf(
                            Looper::class.java,
                            Handler.Callback::class.java,
                            Boolean::class.javaPrimitiveType!!
                        )
                    )
                } catch (th: NoSuchMethodException) {
                    // Without that constructor the result is an ordinary synchronous Handler.
                    return Handler(looper)
                }
                // A null callback and true as the async flag.
                declaredConstructor.newInstance(*arrayOf(looper, null, true))
            }) as Handler
        }

        init {
            // Any reflection failure is swallowed, so loading the class never throws from here.
            runCatching { createHandler(Looper.getMainLooper()).asCoroutineDispatcher() }.getOrNull()
        }
    }
}
