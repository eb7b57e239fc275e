package unnamed

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** Runs text recognitions one at a time, off the main thread. */
object TextRecognizer {
    val executor: ExecutorService = Executors.newSingleThreadExecutor()
}
