// Stand-in for Firebase Crashlytics internals (SDK not served), under the names the project's
// CallbackWrapper.handleUncaughtException uses: the reporter's workers, the common worker's task
// chain (SettingsHolder), the report task and its chaining continuation, and the waits.
// Crashlytics records nothing here: a report task completes at once without writing anything.
package unnamed

import android.os.Looper
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/** Extra context recorded with a crash. */
class CrashContext

/** Holds the workers the crash handling chains its report onto. */
class CrashReporter(val workers: CrashWorkers)

class CrashWorkers(val commonWorker: Any)

/** A serial task chain: each task is appended after [tail] under [lock] and runs on [executor]. */
class SettingsHolder(val executor: Executor) {
    val lock = Any()
    var tail: Task<Any?> = Tasks.forResult(null)
}

/** The fatal-event report; nothing is recorded, so it completes at once. */
class ReportTask(
    val reporter: CrashReporter,
    val timestamp: Long,
    val ex: Throwable?,
    val thread: java.lang.Thread,
    val crashContext: CrashContext?
) {
    fun call(): Task<Any?> = Tasks.forResult(null)
}

/** Chains a report after the previous task, whatever that task's outcome (kind 18). */
class ReportListener(val task: ReportTask, val kind: Int) : Continuation<Any?, Task<Any?>> {
    override fun then(previous: Task<Any?>): Task<Any?> = task.call()
}

object ThreadAssertions {
    /** Fails when called on the main thread. */
    @JvmStatic
    fun checkBackgroundThread() {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            throw IllegalStateException("Must not be called on a main thread, was called on main")
        }
    }
}

abstract class TaskAwaiter : kotlin.coroutines.Continuation<Any?> {
    companion object {
        /** Waits up to 4 seconds for [task], even on the main thread; its result, or its failure thrown. */
        @JvmStatic
        fun await(task: Task<*>): Any? {
            val latch = CountDownLatch(1)
            task.addOnCompleteListener(Executor { it.run() }) { latch.countDown() }
            if (!latch.await(4, TimeUnit.SECONDS)) throw TimeoutException()
            if (task.isSuccessful) return task.result
            if (task.isCanceled) throw java.util.concurrent.CancellationException("Task is already canceled")
            throw IllegalStateException(task.exception)
        }
    }
}
