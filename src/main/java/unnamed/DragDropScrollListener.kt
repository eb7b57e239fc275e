/*
 * Scroll listener bound to a DragDropSwipeRecyclerView that sorts each scroll event by direction
 * and each state change by scroll state, with every case referring to the view's scrollListener.
 * Both overrides call the RecyclerView base handlers first.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.talsania.aiassistant.ui.customview.dragdropswiperecyclerview.DragDropSwipeRecyclerView

class DragDropScrollListener(private val view: DragDropSwipeRecyclerView): RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Vertical movement is checked first, so a diagonal scroll with dy 3 and dx 5 takes the dy
        // > 0 branch, and dx decides only when dy is 0.
        when {
            dy > 0 -> view.scrollListener
            dy < 0 -> view.scrollListener
            dx > 0 -> view.scrollListener
            dx < 0 -> view.scrollListener
            else -> {}
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        when(newState) {
            RecyclerView.SCROLL_STATE_IDLE -> view.scrollListener
            RecyclerView.SCROLL_STATE_DRAGGING -> view.scrollListener
            RecyclerView.SCROLL_STATE_SETTLING -> view.scrollListener
            else -> {}
        }
    }
}
