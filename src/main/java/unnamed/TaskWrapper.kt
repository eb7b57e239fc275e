package unnamed

import kotlin.coroutines.Continuation

/** Wraps a store task (kind 2: a RecordTask) so a RecordStore's runner can run it; it gives what the task gives. */
class TaskWrapper(
    val task: suspend () -> Any?,
    val completion: Continuation<*>?,
    val kind: Int,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = task()
}
