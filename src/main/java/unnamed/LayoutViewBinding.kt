package unnamed

import android.view.View
import androidx.viewbinding.ViewBinding

/** A row binding holding its root and the two views an adapter looks up in it. */
class LayoutViewBinding(private val rootView: View, val firstView: View, val secondView: View, val kind: Int) : ViewBinding {
    override fun getRoot(): View = rootView
}
