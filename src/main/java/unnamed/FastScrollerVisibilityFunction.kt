/*
 * A function over a FastScroller whose mode picks its behaviour. Mode 0 casts its argument to
 * Boolean and returns whether the scroller frame is not selected. Any other mode slides a frame
 * that isn't INVISIBLE from 0 to its width along translationX over 400 ms, with a
 * ScrollerAnimatorListener attached, and returns Unit.
 */
package unnamed

import android.animation.ObjectAnimator
import android.view.View
import android.widget.FrameLayout
import gun0912.tedimagepicker.base.FastScroller

class FastScrollerVisibilityFunction(@JvmField val scroller: FastScroller, @JvmField val mode: Int) :
    Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                p1 as Boolean
                return scroller.binding.fastScrollerFrame.isSelected.not()
            }
            else -> {
                val obj2 = p1 as Boolean
                // An already INVISIBLE frame is left as it is, with no animation started.
                if (scroller.binding.fastScrollerFrame.visibility != View.INVISIBLE) {
                    val layout: FrameLayout = scroller.binding.fastScrollerFrame
                    val ofFloat: ObjectAnimator = ObjectAnimator.ofFloat(
                        layout,
                        "translationX",
                        0.0f, scroller.binding.fastScrollerFrame.width.toFloat()
                    )
                    ofFloat.addListener(ScrollerAnimatorListener(scroller, 0))
                    ofFloat.duration = 400
                    ofFloat.start()
                }
                return Unit
            }
        }
    }
}
