package unnamed

import android.graphics.Rect
import android.view.View
import androidx.core.view.doOnLayout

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

    /** A tap runs [action]. */
    @JvmStatic
    fun bindClick(view: View, action: () -> Any?) = view.setOnClickListener { action() }

    /** Runs [action] with [view] once the view is laid out (at once when it already is). */
    @JvmStatic
    fun runWithView(action: (View) -> Unit, view: View) = view.doOnLayout(action)

    /** The box [view] covers on the screen. */
    @JvmStatic
    fun viewRect(view: View): Rect {
        val at = IntArray(2).also { view.getLocationOnScreen(it) }
        return Rect(at[0], at[1], at[0] + view.width, at[1] + view.height)
    }

    /** Marks a removed slot in a sparse collection (ItemIterator). */
    @JvmField
    val removedMarker = Any()
}
