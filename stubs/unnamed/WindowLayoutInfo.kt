// Stand-ins for androidx.window (not served): LayoutInfoTracker = WindowInfoTrackerImpl with its
// window backend (no window-layout extension here: a registered listener gets no layouts),
// WindowLayoutInfoConsumer = the consumer that sends each layout into the flow's channel, Executor2 =
// the tracker's small executors (each runs a task at once on the calling thread). Only the members
// called.
package unnamed

import android.app.Activity
import java.util.concurrent.Executor
import java.util.function.Consumer
import kotlinx.coroutines.channels.SendChannel

class LayoutInfoTracker {
    val backend = WindowBackend()
}

class WindowBackend {
    fun addListener(activity: Activity, executor: Executor, callback: WindowLayoutInfoConsumer) {}

    fun removeListener(callback: WindowLayoutInfoConsumer) {}
}

class WindowLayoutInfoConsumer(@JvmField val channel: SendChannel<LayoutInfo>, @JvmField val kind: Int) : Consumer<LayoutInfo> {
    override fun accept(value: LayoutInfo) {
        channel.trySend(value)
    }
}

class Executor2(@JvmField val kind: Int) : Executor {
    override fun execute(command: Runnable) {
        command.run()
    }
}
