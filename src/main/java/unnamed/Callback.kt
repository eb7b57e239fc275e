package unnamed

import android.view.View

/**
 * Tap handler picked by kind. Kind 2 is the main screen's free-chat box: the tap is taken so it
 * does not reach the page below, and the box's own field handles the rest.
 */
class Callback(val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            else -> Unit
        }
    }
}
