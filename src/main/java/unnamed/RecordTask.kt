package unnamed

import kotlin.coroutines.Continuation

/** The store task for one record and its id (null for a new record); it gives the record. */
class RecordTask(
    val record: Record,
    val id: Long?,
    val completion: Continuation<*>?,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = record
}
