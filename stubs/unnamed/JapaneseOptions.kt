// Stand-in for ML Kit's JapaneseTextRecognizerOptions (renamed): the japanese script's recognizer options,
// on the default executor.
package unnamed

import java.util.concurrent.Executor

class JapaneseOptions : RecognizerOptions {
    override fun getExecutor(): Executor? = null

    override fun getLoggingLibraryName(): String = "play-services-mlkit-text-recognition-japanese"
}
