package unnamed

import android.view.View

/** View helpers that the chat screen calls as ViewExtensions.x(view, ...). */
object ViewExtensions {
    @JvmStatic fun gone(view: View) = view.gone()
    @JvmStatic fun visible(view: View) = view.visible()
    /** Runs [action] on a click, ignoring clicks within a second of the last one. */
    @JvmStatic fun setOnSingleClick(view: View, action: () -> Any?) = view.clickWithDebounce { action() }
}
