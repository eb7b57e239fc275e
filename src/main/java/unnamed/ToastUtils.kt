package unnamed

import android.widget.Toast

/** Short toasts over the application context. */
object ToastUtils {
    fun show(message: String) {
        Toast.makeText(ClipboardUtils.getContext(), message, Toast.LENGTH_SHORT).show()
    }
}
