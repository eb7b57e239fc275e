package unnamed

import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** Runs work off the main thread, on one shared pool of background threads. */
class BackgroundExecutor : Executor {
    private val pool = Executors.newCachedThreadPool()

    override fun execute(command: Runnable) {
        pool.execute(command)
    }

    companion object {
        @JvmField
        val INSTANCE = BackgroundExecutor()
    }
}
