// Stand-in for Lottie's LottieCompositionFactory/LottieResult (library not served), under the
// names the project's CallbackWrapper uses: CompositionFactory parses an animation stream into a
// CompositionResult. Lottie's parser is not here, so every parse gives a result with no value and
// the reason as its exception (the caller then leaves the cache entry unpromoted).
package unnamed

import android.content.Context
import java.io.InputStream
import java.util.zip.ZipInputStream

class CompositionResult(val value: Any?, val exception: Throwable?)

object CompositionFactory {
    @JvmStatic
    fun fromZipStream(context: Context, stream: ZipInputStream, cacheKey: String?): CompositionResult {
        stream.close()
        return CompositionResult(null, UnsupportedOperationException("Lottie is not available"))
    }

    @JvmStatic
    fun fromStream(stream: InputStream, cacheKey: String?): CompositionResult {
        stream.close()
        return CompositionResult(null, UnsupportedOperationException("Lottie is not available"))
    }
}
