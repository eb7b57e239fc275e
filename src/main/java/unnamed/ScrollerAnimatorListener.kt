package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import gun0912.tedimagepicker.base.FastScroller

/** When the scroller's slide-out ends, kind 0 hides the frame and puts it back in place. */
class ScrollerAnimatorListener(val scroller: FastScroller, val kind: Int) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        val frame = scroller.binding.fastScrollerFrame
        frame.visibility = View.INVISIBLE
        frame.translationX = 0f
    }
}
