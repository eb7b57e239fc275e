package unnamed

import android.view.View

/**
 * PopupPositionAction's follow-up, posted once the popup has its new margins: shows the popup, so
 * it appears at its new place. [variant] is the placement the action used.
 */
class LayoutPostRunnable(val popup: View, val variant: Int) : Runnable {
    override fun run() {
        popup.visibility = View.VISIBLE
    }
}
