package unnamed

import com.google.android.gms.tasks.TaskCompletionSource
import java.util.concurrent.Callable

/**
 * A runnable over two values; kind picks what run does. 28 (CallbackWrapper.runOnBackground)
 * calls the callable in [first] and sets its result, or its exception, on the task source in
 * [second]. As MultiCallback's holder, [first] is the token refresher.
 */
class RefreshHolder(val kind: Int, val first: Any?, val second: Any?) : Runnable {
    val tokenRefresher: Any? get() = first

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            28 -> {
                val source = second as TaskCompletionSource<Any>
                try {
                    source.setResult((first as Callable<*>).call())
                } catch (e: Exception) {
                    source.setException(e)
                } catch (t: Throwable) {
                    source.setException(RuntimeException(t))
                }
            }
            else -> throw IllegalStateException("Unknown RefreshHolder kind $kind")
        }
    }
}
