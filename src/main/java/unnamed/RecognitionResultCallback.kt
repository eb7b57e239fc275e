package unnamed

import android.os.Handler
import android.os.Looper

/** Kind 6 hands a text recognition's result to [callback] on the main thread. */
class RecognitionResultCallback(val callback: (Any?) -> Any?, val kind: Int) : (String?) -> Unit {
    override fun invoke(text: String?) {
        Handler(Looper.getMainLooper()).post { callback(text) }
    }
}
