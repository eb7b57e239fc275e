// Stand-in for ML Kit's ChineseTextRecognizerOptions (renamed): the chinese script's recognizer options,
// on the default executor.
package unnamed

import java.util.concurrent.Executor

class ChineseOptions : RecognizerOptions {
    override fun getExecutor(): Executor? = null

    override fun getLoggingLibraryName(): String = "play-services-mlkit-text-recognition-chinese"
}
