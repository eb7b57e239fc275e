// Stand-in for ML Kit's DevanagariTextRecognizerOptions (renamed): the devanagari script's recognizer options,
// on the default executor.
package unnamed

import java.util.concurrent.Executor

class DevanagariOptions : RecognizerOptions {
    override fun getExecutor(): Executor? = null

    override fun getLoggingLibraryName(): String = "play-services-mlkit-text-recognition-devanagari"
}
