package unnamed

import android.view.View
import androidx.viewbinding.ViewBindings

/** Binding code's typed child lookup by id: androidx ViewBindings.findChildViewById, id first. */
object ViewFinder {
    @JvmStatic
    fun <T : View> findChildViewById(id: Int, rootView: View): T? = ViewBindings.findChildViewById(rootView, id)
}
