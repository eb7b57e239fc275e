package unnamed

import android.view.View

/**
 * A one-argument callback chosen by kind.
 * - (10, anchor, menu): FloatingMenuView's placement, run with the laid-out menu wrapper: the
 *   wrapper goes under the anchor view (above it when there is no room below), kept inside the
 *   menu's full-screen root, and is then made visible.
 * No caller builds another kind yet (RecognizedTextEditorDialog takes one as its submit action
 * from a caller not written yet); any other kind does nothing.
 */
class SuccessCallback(private val kind: Int, private val first: Any?, private val second: Any?) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            10 -> {
                val anchor = first as View
                val menu = second as FloatingMenuView
                val wrapper = arg as View
                val root = menu.rootLayout
                val rootPos = IntArray(2).also { root.getLocationOnScreen(it) }
                val anchorPos = IntArray(2).also { anchor.getLocationOnScreen(it) }
                val left = anchorPos[0] - rootPos[0]
                val top = anchorPos[1] - rootPos[1]
                val maxX = (root.width - wrapper.width).coerceAtLeast(0)
                val below = top + anchor.height
                wrapper.x = left.coerceIn(0, maxX).toFloat()
                wrapper.y = (if (below + wrapper.height <= root.height) below else top - wrapper.height)
                    .coerceIn(0, (root.height - wrapper.height).coerceAtLeast(0)).toFloat()
                wrapper.visibility = View.VISIBLE
            }
            else -> Unit
        }
    }
}
