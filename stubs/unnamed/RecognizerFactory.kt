// Stand-in for ML Kit's TextRecognizerFactory (renamed): workers gives one recognizer worker per
// options, made on first request; executorSelector gives the default executor, a single
// background thread made on first use.
package unnamed

import java.util.concurrent.Executor
import java.util.concurrent.Executors

class RecognizerFactory {
    val workers = Workers()

    val executorSelector = ExecutorSelector()

    class Workers {
        private val byOptions = HashMap<Any?, RecognizerWorker>()

        @Synchronized
        fun get(options: Any?): RecognizerWorker = byOptions.getOrPut(options) { RecognizerWorker() }
    }

    class ExecutorSelector {
        private val executor: Executor by lazy { Executors.newSingleThreadExecutor() }

        val defaultExecutor = wl3 { executor }
    }
}
