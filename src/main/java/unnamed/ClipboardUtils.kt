/*
 * Copies text to the system clipboard with a toast that echoes it, and opens a URL in whatever app
 * handles ACTION_VIEW. Both get their Context from getContext, which casts the lazily held
 * appContext value, so that value must be a Context or a ClassCastException follows.
 */
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import com.talsania.aiassistant.R

object ClipboardUtils {

    val errorLogger = LazyFactory.lazySynchronized(IndexedInitializer(15))
    val appContext = LazyFactory.lazySynchronized(IndexedInitializer(16))
    val lazyHandler = LazyFactory.lazySynchronized(IndexedInitializer(17))
    private val mainHandler = LazyFactory.lazySynchronized(IndexedInitializer(18))


    fun copyToClipboard(label: String, text: String) {
        val service = getContext().getSystemService(Context.CLIPBOARD_SERVICE)
        // With the safe cast, if the service is not a ClipboardManager, nothing is copied and no
        // toast appears.
        val clipboard = service as? ClipboardManager
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText(label, text))
            ToastUtils.show(String.format(getContext().getString(R.string.msg_textHasBeenCopied), text))
        }
    }

    fun getContext(): Context {
        return appContext.value as Context
    }

    fun openUrl(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, android.net.Uri.parse(url)).apply {
            setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        try {
            ContextCompat.startActivity(getContext(), intent, null)
        } catch (e: Exception) {
            errorLogger.value
        }
    }
}
