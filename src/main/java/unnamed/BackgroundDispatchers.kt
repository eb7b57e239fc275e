package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatcher the billing use cases run their blocking work on. */
object BackgroundDispatchers {
    @JvmField val io: CoroutineDispatcher = Dispatchers.IO
}
