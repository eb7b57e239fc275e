/*
 * Receives window layout updates and converts each one through WindowLayoutMapper. It keeps the
 * latest result and forwards it to every registered listener, all under one lock.
 */
package unnamed

import android.app.Activity
import androidx.window.extensions.layout.WindowLayoutInfo
import java.util.concurrent.locks.ReentrantLock
import java.util.function.Consumer
import kotlin.concurrent.withLock

class WindowLayoutTracker(val activity: Activity) : Consumer<WindowLayoutInfo> {
    var windowLayoutInfo: WindowLayoutInfo2? = null
    val listeners = LinkedHashSet<ConsumerCallback<WindowLayoutInfo2>>()
    val lock = ReentrantLock()

    fun addListener(listener: WindowLayoutListener) {
        lock.withLock {
            // A new listener first gets the last known layout, if there is one, so it does not
            // have to wait for the next change.
            windowLayoutInfo?.let { listener.accept(it) }
            listeners.add(listener)
        }
    }

    override fun accept(value: WindowLayoutInfo) {
        lock.withLock {
            val info = WindowLayoutMapper.map(activity, value)
            windowLayoutInfo = info
            for (listener in listeners) {
                listener.accept(info)
            }
        }
    }
}
