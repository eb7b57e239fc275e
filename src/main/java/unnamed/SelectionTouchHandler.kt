/*
 * Tracks a drag on a CirclingView. The first event with action 2 only records a start point. Once
 * the pointer moves more than 20 pixels on either axis, the handler enters selecting mode, pushes
 * each new end point to the view and redraws it until finished is set.
 */
package unnamed

import android.graphics.Point
import android.view.MotionEvent

import com.talsania.aiassistant.ui.services.floatings.screenCircling.CirclingView

import kotlin.math.abs

class SelectionTouchHandler(val view: CirclingView, val callback: CirclingCallback) {
    var selecting = false
    var finished = false
    var endPoint: Point? = null
    var startPoint: Point? = null
    var points: Array<Point>? = null
    val lazyHelper: Lazy<Any?> = lazy(AcceptCallback(11))
    var left = -1
    var top = -1
    var right = -1
    var bottom = -1
    val pointerState = linkedMapOf(
        0 to false,
        1 to false
    )


    init {
        // In edit mode no touch listener is attached, so the view gets no touch handling there.
        if (!view.isInEditMode) {
            view.setOnTouchListener(CirclingTouchListener(this, 1))
        }
    }

    /**
     * Reading this runs the lazy AcceptCallback(11) initializer once and casts its result to
     * ClassNameHelper.
     */
    val helper: ClassNameHelper
        get() = lazyHelper.value as ClassNameHelper

    fun handleTouch(event: MotionEvent) {
        val view = this.view
        if (finished || event.action != 2) return
        val point = Point(event.x.toInt(), event.y.toInt())
        val start = startPoint
        if (start == null) {
            // Makes sure the helper is created
            helper
            startPoint = point
            return
        }
        // Once selecting is true, the threshold is skipped. From start (100,100), the point
        // (115,125) passes because dy is 25, while (120,120) fails because neither difference
        // exceeds 20.
        if (selecting || isMovedEnough(this, point, start)) {
            // Only on the first selecting move is the view's old box cleared and its start point
            // set.
            if (!selecting) {
                helper
                view.selectedBox = null
                view.helperTextView?.hasBox = false
                view.startPoint = start
            }
            selecting = true
            endPoint = point
            helper
            view.endPoint = point
            view.invalidate()
            view.helperTextView?.isDrawing = true
        }
    }

    companion object {
        fun isMovedEnough(handler: SelectionTouchHandler, point: Point, prevPoint: Point): Boolean {
            return abs(point.x - prevPoint.x) > 20 || abs(point.y - prevPoint.y) > 20
        }
    }
}
