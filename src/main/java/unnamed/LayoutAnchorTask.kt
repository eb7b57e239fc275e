/*
 * Places the host's anchor view next to its anchor rectangle in two posted steps. Kind 0 shifts
 * the anchor rectangle by the root layout's rect and asks PopupPositioning for an offset from it,
 * the container rect, the view width and 2 dp. It writes that offset into the view's
 * RelativeLayout margins and then posts kind 1, and any other kind only makes the view visible.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import android.widget.RelativeLayout

class LayoutAnchorTask(val host: OcrFragment, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val container = host.rootLayout
                val containerLoc = ClickBinder.viewRect(container)

                val anchor = host.anchorRect
                val absAnchor = Rect(anchor).apply {
                    this.top += containerLoc.top
                    this.left += containerLoc.left
                    this.bottom += containerLoc.top
                    this.right += containerLoc.left
                }

                val view = host.anchorView
                val viewRect = ClickBinder.viewRect(view)

                val (dx, dy) = PopupPositioning.computeHorizontalAnchorOffset(
                    absAnchor,
                    containerLoc,
                    viewRect.width(),
                    DisplayUtils.dpToPx(2),
                )

                // Requires RelativeLayout.LayoutParams; any other params type throws
                // ClassCastException.
                val params = view.layoutParams as RelativeLayout.LayoutParams
                // Each offset is cast to Number, and toInt drops any fraction.
                params.leftMargin = (dx as Number).toInt()
                params.topMargin = (dy as Number).toInt()

                container.updateViewLayout(view, params)
                // Showing the view is left to a later message on the container's queue, after the
                // margin update above.
                container.post(LayoutAnchorTask(host, 1))
            }

            else -> {
                val view = host.anchorView
                view.visibility = View.VISIBLE
            }

        }
    }
}
