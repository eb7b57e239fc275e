/*
 * Runs as a View callback that positions a popup inside a FrameLayout container, measured against
 * an anchor view. It takes the on-screen rectangles of anchor and container from
 * ClickBinder.viewRect and the popup's current size. From these it gets an (x, y) offset from
 * PopupPositionUtils, writes that offset into the popup's left and top margins, and re-lays the
 * popup out. It then queues a LayoutPostRunnable tagged with the same variant.
 */
package unnamed

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

// Places the popup relative to the anchor inside the container, then posts a follow-up for the popup.
class PopupPositionAction(
    val anchor: View,
    val container: FrameLayout,
    val popup: LinearLayout,
    val variant: Int,
) : Function1<View, Unit> {
    /**
     * The View argument is ignored, and only the values captured in the constructor are used.
     */
    override fun invoke(dummy: View) {
        when (variant) {
            0 -> {
                val rect1 = ClickBinder.viewRect(anchor)
                val rect2 = ClickBinder.viewRect(container)
                // Width and height come from the last layout pass, so a popup that has not been
                // measured yet reports 0 and is placed as if it had no size.
                val contentWidth = popup.width
                val contentHeight = popup.height
                val offset = PopupPositionUtils.computeAboveAnchorOffset(rect1, rect2, contentWidth, contentHeight)
                val x = offset.first
                val y = offset.second
                // The cast requires the popup to be a direct child of a FrameLayout holding
                // FrameLayout.LayoutParams, otherwise it throws ClassCastException.
                val layoutParams = popup.layoutParams as FrameLayout.LayoutParams
                layoutParams.leftMargin = x
                layoutParams.topMargin = y
                container.updateViewLayout(popup, layoutParams)
                // The follow-up is posted to the container's message queue, so it runs after this
                // call returns rather than inside it.
                container.post(LayoutPostRunnable(popup, 0))
            }
            1 -> {
                val rect1 = ClickBinder.viewRect(anchor)
                val rect2 = ClickBinder.viewRect(container)
                val contentWidth = popup.width
                val contentHeight = popup.height
                val offset = PopupPositionUtils.computeAboveAnchorOffset(rect1, rect2, contentWidth, contentHeight)
                val x = offset.first
                val y = offset.second
                val layoutParams = popup.layoutParams as FrameLayout.LayoutParams
                layoutParams.leftMargin = x
                layoutParams.topMargin = y
                container.updateViewLayout(popup, layoutParams)
                // Variants 0 and 1 position the popup the same way and differ only in the tag
                // given to LayoutPostRunnable.
                container.post(LayoutPostRunnable(popup, 1))
            }
            else -> {
                val rect1 = ClickBinder.viewRect(anchor)
                val rect2 = ClickBinder.viewRect(container)
                val contentWidth = popup.width
                popup.height
                // This variant calls the horizontal variant of the offset helper and passes 0
                // where the other branches pass the popup height.
                val offset = PopupPositionUtils.computeHorizontalAnchorOffset(rect1, rect2, contentWidth, 0)
                val x = offset.first
                val y = offset.second
                val layoutParams = popup.layoutParams as FrameLayout.LayoutParams
                layoutParams.leftMargin = x
                layoutParams.topMargin = y
                container.updateViewLayout(popup, layoutParams)
                container.post(LayoutPostRunnable(popup, 2))
            }
        }
    }
}
