// Stand-in for ML Kit's KoreanTextRecognizerOptions (renamed): the korean script's recognizer options,
// on the default executor.
package unnamed

import java.util.concurrent.Executor

class KoreanOptions : RecognizerOptions {
    override fun getExecutor(): Executor? = null

    override fun getLoggingLibraryName(): String = "play-services-mlkit-text-recognition-korean"
}
