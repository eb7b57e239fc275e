package unnamed

import android.view.View
import androidx.viewbinding.ViewBindings

/** Binding code's child lookup by id: androidx ViewBindings.findChildViewById, id first. */
object ViewLookup {
    @JvmStatic
    fun findChildViewById(id: Int, rootView: View): View? = ViewBindings.findChildViewById(rootView, id)
}
