/*
 * Drives drag handling for SlidingPanelLayout's slideable child. Capture is allowed only when
 * getSlidable passes. Movement is clamped horizontally between a start bound and that bound plus
 * slideRange, mirrored for RTL. Each position change is turned into slideOffset, and on release
 * the panel settles at one end depending on velocity or on being past the halfway point. When the
 * drag helper goes idle, the panel's back-press callbacks and preservedOpenState are updated from
 * the final offset.
 */
package unnamed

import android.view.View
import kotlin.math.max
import kotlin.math.min

class PanelDragCallback(val slidingPanel: SlidingPanelLayout) : ViewDragCallback() {
    fun getSlidable(): Boolean {
        // The lock mode values are matched as raw integers. Combined with isOpen, they block
        // dragging in one direction or both.
        return !slidingPanel.isUnableToDrag
                && slidingPanel.getLockMode() != 3
                && !((slidingPanel.isOpen() && slidingPanel.getLockMode() == 1) ||
                (!slidingPanel.isOpen() && slidingPanel.getLockMode() == 2))
    }

    override fun onEdgeDragStarted(edgeFlags: Int, pointerId: Int) {
        if (!getSlidable()) return
        // Edge gestures capture slideableView directly, which skips the slideable flag check in
        // tryCaptureView.
        slidingPanel.dragHelper.captureChildView(
            pointerId,
            slidingPanel.slideableView
        )
    }

    override fun tryCaptureView(panel: View, pointerId: Int): Boolean {
        if (!getSlidable()) return false
        return (panel.layoutParams as SlidingPanelLayoutParams).slideable
    }

    override fun onViewReleased(panel: View, xVelocity: Float, yVelocity: Float) {
        var left: Int
        val lp = panel.layoutParams as SlidingPanelLayoutParams
        if (slidingPanel.isLayoutRtl()) {
            val startToEndPos =
                (slidingPanel.paddingRight + lp.rightMargin).run {
                    // An RTL release with negative velocity, or zero velocity past halfway,
                    // settles at the far end. With width 1000, no padding or margin, child width
                    // 400 and range 300, the open result is left 300 and the closed result is 600.
                    if (xVelocity < 0 || (xVelocity == 0f && slidingPanel.slideOffset > 0.5f)) plus(
                        slidingPanel.slideRange
                    ) else this
                }
            left = slidingPanel.width - startToEndPos - this.slidingPanel.slideableView.width
        } else {
            left = slidingPanel.paddingLeft + lp.leftMargin
            // In LTR with no padding or margin and range 300, velocity 0 and offset 0.6 give left
            // 300, while offset 0.4 gives 0.
            if (xVelocity > 0 || (xVelocity == 0f && slidingPanel.slideOffset > 0.5f)) left += slidingPanel.slideRange
        }
        slidingPanel.dragHelper.settleCapturedViewAt(left, panel.top)
        // Invalidating is needed so the settle animation is drawn.
        slidingPanel.invalidate()
    }

    override fun onViewCaptured(capturedChild: View, activePointerId: Int) {
        var i = 0
        val childCount = slidingPanel.getChildCount()
        while (i < childCount) {
            val child = slidingPanel.getChildAt(i)
            // Invisible children are shown again so they appear while the panel moves.
            if (child.visibility == View.INVISIBLE) {
                child.visibility = View.VISIBLE
            }
            i++
        }
    }

    override fun onViewDragStateChanged(state: Int) {
        val listeners = slidingPanel.panelSlideListeners
        // 0: the drag helper is idle
        if (slidingPanel.dragHelper.dragState == 0) {
            // Only an offset of exactly 1 counts as the fully slid state. Every other resting
            // offset takes the else branch.
            if (slidingPanel.slideOffset == 1f) {
                slidingPanel.updateObscuredViewsVisibility(slidingPanel.slideableView)
                for (listener in listeners) {
                    (listener as PaneBackPressedCallback).setEnabled(false)
                }
                slidingPanel.sendAccessibilityEvent(32)
                slidingPanel.preservedOpenState = false
            } else {
                for (listener in listeners) {
                    (listener as PaneBackPressedCallback).setEnabled(true)
                }
                slidingPanel.sendAccessibilityEvent(32)
                slidingPanel.preservedOpenState = true
            }
        }
    }

    override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
        val lp = slidingPanel.slideableView.layoutParams as SlidingPanelLayoutParams
        return if (slidingPanel.isLayoutRtl()) {
            val startBound = slidingPanel.width
                .minus(slidingPanel.paddingRight + lp.rightMargin)
                .minus(slidingPanel.slideableView.width)
            val endBound = startBound - slidingPanel.slideRange
            // In RTL, larger left values are nearer the start, so the range runs from startBound
            // down to startBound minus slideRange.
            max(min(left, startBound), endBound)
        } else {
            val startBound = slidingPanel.paddingLeft + lp.leftMargin
            val endBound = startBound + slidingPanel.slideRange
            min(max(left, startBound), endBound)
        }
    }

    override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
        // Returning the current top blocks vertical movement.
        return child.top
    }

    override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
        if (slidingPanel.slideableView == null) {
            slidingPanel.slideOffset = 0f
        } else {
            val isLayoutRtl = slidingPanel.isLayoutRtl()
            val lp = slidingPanel.slideableView.layoutParams as SlidingPanelLayoutParams

            val childWidth = slidingPanel.slideableView.width
            val newStart = if (isLayoutRtl) slidingPanel.width - left - childWidth else left

            val paddingAndMargin =
                (if (isLayoutRtl) slidingPanel.paddingRight else slidingPanel.paddingLeft) +
                        if (isLayoutRtl) lp.rightMargin else lp.leftMargin
            // With LTR, no padding or margin, left 150 and range 300, the offset is 0.5.
            slidingPanel.slideOffset = (newStart - paddingAndMargin) / slidingPanel.slideRange.toFloat()
            if (slidingPanel.parallaxBy != 0) {
                slidingPanel.parallaxOtherViews(slidingPanel.slideOffset)
            }
        }
        slidingPanel.invalidate()
    }

    override fun getViewHorizontalDragRange(child: View): Int {
        // A nonzero range lets the drag helper treat horizontal drags on the child as draggable.
        return slidingPanel.slideRange
    }

    override fun onEdgeTouched(edgeFlags: Int, pointerId: Int) {
        if (!getSlidable()) return
        slidingPanel.dragHelper.captureChildView(
            pointerId,
            slidingPanel.slideableView
        )
    }
}
