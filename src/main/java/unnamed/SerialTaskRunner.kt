package unnamed

import java.util.concurrent.Executors
import java.util.concurrent.Future

/** Runs submitted tasks one at a time, in submission order, on one background thread. */
class SerialTaskRunner {
    private val executor = Executors.newSingleThreadExecutor()

    fun submit(task: Runnable): Future<*> = executor.submit(task)
}
