// Stand-in for ML Kit's latin TextRecognizerOptions (renamed): the default recognizer's options,
// one shared INSTANCE, on the default executor.
package unnamed

import java.util.concurrent.Executor

class DefaultOptions : RecognizerOptions {
    override fun getExecutor(): Executor? = null

    override fun getLoggingLibraryName(): String = "play-services-mlkit-text-recognition"

    companion object {
        @JvmField
        val INSTANCE = DefaultOptions()
    }
}
