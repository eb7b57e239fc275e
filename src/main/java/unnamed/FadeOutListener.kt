/*
 * Animator listener that makes one part of a FastScroller invisible once a fade animation stops,
 * with the mode choosing the label or the handle.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

import gun0912.tedimagepicker.base.FastScroller

// Mode 0 hides the label, any other mode hides the handle.
internal class FadeOutListener(
    private val scroller: FastScroller,
    private val mode: Int
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        when (mode) {
            0 -> {
                super.onAnimationEnd(animation)
                scroller.binding.scrollLabel.visibility = View.INVISIBLE
            }
            else -> {
                super.onAnimationEnd(animation)
                scroller.binding.scrollHandle.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Cancelling hides the view just as finishing does, so an interrupted fade leaves the view
     * invisible and not stuck at a partial fade.
     */
    override fun onAnimationCancel(animation: Animator) {
        when (mode) {
            0 -> {
                super.onAnimationCancel(animation)
                scroller.binding.scrollLabel.visibility = View.INVISIBLE
            }
            else -> {
                super.onAnimationCancel(animation)
                scroller.binding.scrollHandle.visibility = View.INVISIBLE
            }
        }
    }
}
