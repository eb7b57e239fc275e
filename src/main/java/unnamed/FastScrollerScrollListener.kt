/*
 * Scroll listener that, on vertical movement in a list using LinearLayoutManager, slides the fast
 * scroller's layout into view when it is invisible, then calls FastScroller.a and
 * fastScroller.e.E(true) on every such scroll.
 */
package unnamed

import android.animation.ObjectAnimator
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import gun0912.tedimagepicker.base.FastScroller

class FastScrollerScrollListener(val fastScroller: FastScroller) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Horizontal-only scrolls, where dy is 0, and other layout managers are ignored.
        if (dy == 0 || recyclerView.layoutManager !is LinearLayoutManager) {
            return
        }
        val binding = fastScroller.binding
        // Only INVISIBLE triggers the reveal; a GONE layout stays hidden, and a visible one is
        // left as it is.
        if (binding.scrollerLayout.visibility == View.INVISIBLE) {
            if (binding.scrollerLayout.visibility != View.VISIBLE) {
                // Show the scroller and slide it in from its own width.
                binding.scrollerLayout.visibility = View.VISIBLE
                // translationX runs from the layout's width down to 0 over 400 ms, so a 48 px wide
                // layout starts 48 px to the right.
                val animator = ObjectAnimator.ofFloat(
                    binding.scrollerLayout,
                    "translationX",
                    binding.scrollerLayout.width.toFloat(),
                    0.0f
                )
                animator.duration = 400L
                animator.start()
            }
        }
        FastScroller.a(fastScroller)
        fastScroller.e.E(true)
    }
}
