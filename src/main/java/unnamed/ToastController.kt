package unnamed

import android.view.View

/** Shows toasts in the host it is attached to; toastHost is null while detached. */
class ToastController {
    var toastHost: Host? = null

    /** Where toasts are shown: a [ToastLayout]. */
    class Host(val view: View)
}
