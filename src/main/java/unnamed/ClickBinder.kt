package unnamed

import android.view.View

/** Show, hide and tap helpers for single views. */
object ClickBinder {
    @JvmStatic
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    @JvmStatic
    fun hide(view: View) {
        view.visibility = View.GONE
    }

    @JvmStatic
    fun setOnClick(view: View, action: () -> Unit) = view.setOnClickListener { action() }

    @JvmStatic
    fun unbind(view: View) = view.setOnClickListener(null)
}
