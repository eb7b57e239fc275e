package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout

/**
 * An overlay window's root view. A drag past the touch slop is taken from the children and
 * reported as the offset since the last report; the back key goes to onBackListener and other
 * keys to onKeyListener.
 */
class OverlayContainerView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    var onDragListener: ((dx: Int, dy: Int) -> Unit)? = null
    var onBackListener: (() -> Boolean)? = null
    var onKeyListener: ((KeyEvent) -> Boolean)? = null

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var lastX = 0f
    private var lastY = 0f
    private var dragging = false

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.rawX
                lastY = event.rawY
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> if (!dragging && onDragListener != null &&
                (Math.abs(event.rawX - lastX) > touchSlop || Math.abs(event.rawY - lastY) > touchSlop)
            ) {
                dragging = true
            }
        }
        return dragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.rawX
                lastY = event.rawY
            }
            MotionEvent.ACTION_MOVE -> {
                onDragListener?.invoke((event.rawX - lastX).toInt(), (event.rawY - lastY).toInt())
                lastX = event.rawX
                lastY = event.rawY
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> dragging = false
        }
        return true
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            return event.action != KeyEvent.ACTION_UP || onBackListener?.invoke() == true
        }
        return onKeyListener?.invoke(event) == true || super.dispatchKeyEvent(event)
    }

    /** Drops the click handler and makes the view unclickable. */
    fun clearClick() {
        setOnClickListener(null)
        isClickable = false
    }
}
