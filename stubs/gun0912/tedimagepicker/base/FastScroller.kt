// Stand-in for TedImagePicker's FastScroller view: its binding's frame, handle and label, and the
// obfuscated static g (read, unused), the scroller layout, the hide timer e and the static step a.
package gun0912.tedimagepicker.base

import android.content.Context
import android.view.View
import android.widget.FrameLayout

class FastScroller(context: Context) : FrameLayout(context) {
    val binding = Binding(context)

    class Binding(context: Context) {
        val fastScrollerFrame = FrameLayout(context)
        val scrollHandle = View(context)
        val scrollLabel = View(context)
        val scrollerLayout = FrameLayout(context)
    }

    /** The hide timer: restarting it does nothing here. */
    class HideTimer {
        fun E(restart: Boolean) {}
    }

    @JvmField
    val e = HideTimer()

    companion object {
        @JvmField
        var g: Any? = null

        @JvmStatic
        fun a(scroller: FastScroller) {}
    }
}
