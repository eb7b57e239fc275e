package unnamed

import android.annotation.SuppressLint
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import kotlin.math.max
import kotlin.math.min

/**
 * The circling view's touch listener ([kind] only numbered the merged listener it came from):
 * moves go to [handler]; lifting the finger after a selection shows the box, tells the handler's
 * callback the area and gets ready for a new selection.
 */
class CirclingTouchListener(val handler: SelectionTouchHandler, val kind: Int) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_MOVE -> handler.handleTouch(event)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val start = handler.startPoint
                val end = handler.endPoint
                if (!handler.finished && handler.selecting && start != null && end != null &&
                    event.actionMasked == MotionEvent.ACTION_UP
                ) {
                    val box = Rect(min(start.x, end.x), min(start.y, end.y), max(start.x, end.x), max(start.y, end.y))
                    handler.left = box.left
                    handler.top = box.top
                    handler.right = box.right
                    handler.bottom = box.bottom
                    val view = handler.view
                    view.startPoint = null
                    view.endPoint = null
                    view.selectedBox = box
                    view.helperTextView?.hasBox = true
                    view.helperTextView?.isDrawing = false
                    handler.callback(box)
                }
                handler.selecting = false
                handler.startPoint = null
                handler.endPoint = null
            }
        }
        return true
    }
}
