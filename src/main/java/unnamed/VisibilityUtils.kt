package unnamed

import android.view.View

/** Show/hide helpers the prompt list calls by this name. */
object VisibilityUtils {
    @JvmStatic
    fun show(view: View) = view.show()

    @JvmStatic
    fun hide(view: View) = view.hide()
}
