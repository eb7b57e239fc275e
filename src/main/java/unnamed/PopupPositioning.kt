package unnamed

import android.graphics.Rect

/** Where a view of a given width goes beside an anchor box, inside a container (screen boxes). */
object PopupPositioning {
    /**
     * The view's left and top margins in the container: right of the anchor by [gap], or left of it
     * when there is no room on the right, kept inside the container; top aligned with the anchor.
     */
    @JvmStatic
    fun computeHorizontalAnchorOffset(anchor: Rect, container: Rect, width: Int, gap: Int): Pair<Int, Int> {
        var left = anchor.right + gap
        if (left + width > container.right) left = anchor.left - gap - width
        left = left.coerceIn(container.left, maxOf(container.left, container.right - width))
        return Pair(left - container.left, maxOf(0, anchor.top - container.top))
    }
}
