/*
 * Switches to Dispatchers.IO and returns repository.getFakeData2(), whatever variant is passed.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SuspendRunner(
    repository: ChatRepository,
    variant: Int
): Any? {
    return withContext(Dispatchers.IO){
        when(variant){
            0 -> repository.getFakeData2()
            else -> repository.getFakeData2()
        }
    }
}
