package unnamed

import android.content.Context
import android.widget.FrameLayout

/** The toast's view; internalToastDetails holds what it shows. */
class ToastLayout(context: Context) : FrameLayout(context) {
    var internalToastDetails: ToastDetails? = null
}
