// Stand-ins for the library internals that TaskRunnable's merged branches name and no served
// package holds, under the names the code uses: a serial task queue's hand-over, Firebase
// components' lazy provider set, Crashlytics' exception-handler flag and report coordinator
// (nothing is recorded), a thread factory's priority and policy, and androidx.fragment's
// special-effects operation entry. Only the members called.
package unnamed

import android.os.StrictMode
import java.util.concurrent.atomic.AtomicBoolean

/** The queue whose next task runs when the current one ends; nothing is queued here. */
class SerialTaskQueue {
    fun scheduleNext() {}
}

class LazyProviderSet {
    @JvmField
    var resolvedSet: MutableSet<Any?>? = null
    @JvmField
    val pendingProviders: MutableSet<ModelManagerProvider> = HashSet()
}

class ExceptionHandlerWrapper {
    @JvmField
    val handlingException = AtomicBoolean(false)
}

class SessionReportCoordinator {
    fun persistEvent(exception: Throwable, thread: Thread, type: String, metadata: EventMetadata, fatal: Boolean) {}
}

class PriorityThreadFactory(@JvmField val threadPriority: Int, @JvmField val threadPolicy: StrictMode.ThreadPolicy?)

class FragmentOperationInfo(@JvmField val operation: androidx.fragment.app.d0)
