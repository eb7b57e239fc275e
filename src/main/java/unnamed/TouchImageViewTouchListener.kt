/*
 * Drives one-finger dragging of a TouchImageView's image. When no drawable is set, it resets the
 * state to NONE and does not consume the event. Otherwise each event goes to I, and also to H when
 * d is true, before any handling here. While the state is NONE, DRAG or FLING, the touch actions
 * move it between NONE and DRAG. While dragging, the value in b is translated. Finally b is
 * reapplied as the image matrix and the event goes on to K when K is set.
 */
package unnamed

import android.graphics.PointF
import android.view.MotionEvent
import android.view.View
import android.widget.OverScroller
import com.ortiz.touchview.TouchImageView

class TouchImageViewTouchListener(val touchImageView: TouchImageView) :
    View.OnTouchListener {
    /**
     * Persists between events, so each move is measured from the previous event's position.
     */
    val lastTouchPoint = PointF()

    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        val imageView: TouchImageView = touchImageView

        val matrix = imageView.b
        // Returning false here also means K never sees the event.
        if (imageView.drawable == null) {
            TouchImageView.e(
                imageView,
                TouchState.NONE
            )
            return false
        }
        if (imageView.d) {
            imageView.H.onTouchEvent(motionEvent)
        }
        imageView.I.onTouchEvent(motionEvent)
        val currentPoint =
            PointF(motionEvent.x, motionEvent.y)

        val state = imageView.j
        val noneState = TouchState.NONE

        // In any other state the action switch is skipped, but the matrix is still reapplied and K
        // still receives the event.
        if (
            state == noneState
            || state == TouchState.DRAG
            || state == TouchState.FLING
        ) {
            when (motionEvent.action) {
                // Action 0 is ACTION_DOWN. It records the start point and force-finishes any
                // running OverScroller on t, setting t's owner to NONE, before entering DRAG.
                0 -> {
                    lastTouchPoint.set(currentPoint)

                    val fling = imageView.t
                    if (fling != null) {
                        val flingView = fling.owner as TouchImageView
                        TouchImageView.e(flingView, noneState)
                        val scrollerWrapper = fling.scroller as ScrollerWrapper
                        val scroller = scrollerWrapper.overScroller as OverScroller
                        scroller.forceFinished(true)
                    }
                    TouchImageView.e(
                        imageView,
                        TouchState.DRAG
                    )
                }

                // Action 1 is ACTION_UP, which ends the drag.
                1 -> {
                    TouchImageView.e(
                        imageView,
                        noneState
                    )
                }

                // Action 2 is ACTION_MOVE, which translates only while the state is DRAG.
                2 -> {
                    if (imageView.j == TouchState.DRAG) {
                        val dx = currentPoint.x - lastTouchPoint.x
                        val dy = currentPoint.y - lastTouchPoint.y
                        // An axis is locked when the value from d or c does not exceed z or A. For
                        // example, d giving 300 with z at 400 makes fixedDx 0.
                        val fixedDx =
                            if (TouchImageView.d(imageView) <= imageView.z) {
                                0.0f
                            } else {
                                dx
                            }
                        val fixedDy =
                            if (TouchImageView.c(imageView) <= imageView.A) {
                                0.0f
                            } else {
                                dy
                            }

                        matrix.postTranslate(
                            fixedDx,
                            fixedDy
                        )
                        imageView.h()
                        // Example: last point (100, 50) and current (110, 45) give dx 10 and dy
                        // -5. The stored point becomes (110, 45).
                        lastTouchPoint.set(
                            currentPoint.x,
                            currentPoint.y
                        )
                    }
                }

                // Action 6 is ACTION_POINTER_UP. Lifting a second finger also drops back to NONE.
                6 -> {
                    TouchImageView.e(
                        imageView,
                        noneState
                    )
                }
            }
        }

        imageView.imageMatrix = matrix
        val userTouchListener = imageView.K
        userTouchListener?.onTouch(view, motionEvent)
        // Any event reaching this point is consumed, whatever the state.
        return true
    }
}
