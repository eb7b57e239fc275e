package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Runs the repository batch task for the list on the IO dispatcher; kind 0 selects one task, any other value the second.
class SyncBatchSuspendLambda(val source: SyncSource, val list: ArrayList<Any>, val kind: Int) {
    suspend fun invokeSuspend(): Any? {
        val repository = source.repository
        // Any kind other than 0, negative values included, runs task 1.
        return when(kind){
            0 -> {
                // withContext suspends the caller until the task finishes on the IO dispatcher and
                // returns its result.
                withContext(Dispatchers.IO, RepositoryBatchTask(repository, list, null, 0))
            }
            else -> {
                withContext(Dispatchers.IO, RepositoryBatchTask(repository, list, null, 1))
            }
        }
    }
}
