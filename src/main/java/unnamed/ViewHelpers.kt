package unnamed

import android.view.View

/** View helpers the prompt list calls by this name. */
object ViewHelpers {
    @JvmStatic
    fun makeVisible(view: View) {
        view.visibility = View.VISIBLE
    }

    @JvmStatic
    fun makeGone(view: View) {
        view.visibility = View.GONE
    }

    /** Runs [action] on a tap, ignoring taps within 500 ms of the last one. */
    @JvmStatic
    fun setOnSingleClickListener(view: View, action: () -> Unit) = view.setOnSafeClickListener(500L) { action() }
}
