// Stand-in for Firebase Crashlytics internals (SDK not served), under the names the project's
// CallbackWrapper.handleUncaughtException uses: the reporter's workers, the common worker's task
// chain (SettingsHolder), the report task and its chaining continuation, and the waits; and,
// for RolloutsReporter, the user metadata holding the rollout assignments.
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

class CrashWorkers(val commonWorker: Any) {
    /** Runs the metadata writes one after another, off the caller's thread. */
    val diskWrite: java.util.concurrent.ExecutorService = java.util.concurrent.Executors.newSingleThreadExecutor()
}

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

/** One rollout assignment as Crashlytics keeps it (RolloutsReporter cuts the value to 256 characters). */
class CrashlyticsRolloutAssignment(
    val rolloutId: String,
    val parameterKey: String,
    val parameterValue: String,
    val variantId: String,
    val templateVersion: Long
)

/** The current rollout assignments. */
class RolloutsStore {
    private var assignments: List<CrashlyticsRolloutAssignment> = emptyList()

    /** Replaces the assignments; true (a write is due) unless they are the same as before. */
    fun update(newAssignments: List<CrashlyticsRolloutAssignment>): Boolean {
        val same = newAssignments.size == assignments.size && newAssignments.indices.all {
            val a = newAssignments[it]
            val b = assignments[it]
            a.rolloutId == b.rolloutId && a.parameterKey == b.parameterKey && a.parameterValue == b.parameterValue &&
                a.variantId == b.variantId && a.templateVersion == b.templateVersion
        }
        assignments = newAssignments.toList()
        return !same
    }

    fun snapshot(): List<CrashlyticsRolloutAssignment> = assignments.toList()
}

/**
 * The session's user metadata. As a ListenerHolder it hands a rollouts snapshot to [metaDataStore]
 * under the session id (DispatchRunnable2 kind 15, queued on [tasks]' diskWrite); the store here
 * writes nothing.
 */
class UserMetadata(sessionIdentifier: String?, metaDataStore: ListReceiver, val tasks: CrashWorkers) :
    ListenerHolder(metaDataStore, sessionIdentifier) {
    val rolloutsStore = RolloutsStore()
}
