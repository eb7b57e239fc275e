// Stand-in for ML Kit's TextRecognizerOptionsInterface (renamed): the executor a recognizer runs
// on (null: the default one) and the library name it logs under.
package unnamed

import java.util.concurrent.Executor

interface RecognizerOptions {
    fun getExecutor(): Executor?

    fun getLoggingLibraryName(): String
}
