package com.talsania.aiassistant.ui.customview.dragdropswiperecyclerview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.talsania.aiassistant.datas.models.ResCategory
import unnamed.ItemListener
import unnamed.SwipeDirection

/**
 * A RecyclerView whose items are reordered by a long press and drag (ItemTouchHelper). In a grid
 * orientation an item may move in all four directions. The swipe directions and the behind-swiped
 * settings are kept as set; nothing is drawn behind a swiped item while they are null.
 */
class DragDropSwipeRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    /** An adapter whose rows can be reordered implements this, so a drag moves its data too. */
    interface Reorderable {
        fun moveItem(from: Int, to: Int)
        fun itemAt(position: Int): Any?
    }

    var orientation: unnamed.Orientation? = null
    var numOfColumnsPerRowInGridList: Int = 1
    var itemLayoutId: Int = 0
    var dividerDrawableId: Int? = null
    var longPressToStartDragging: Boolean = false
    var behindSwipedItemBackgroundColor: Int? = null
    var behindSwipedItemBackgroundSecondaryColor: Int? = null
    var behindSwipedItemIconDrawableId: Int? = null
    var behindSwipedItemIconSecondaryDrawableId: Int? = null
    var behindSwipedItemLayoutId: Int? = null
    var behindSwipedItemSecondaryLayoutId: Int? = null
    var dragListener: ItemListener? = null
    val swipeDirections = mutableSetOf<SwipeDirection>()

    fun setSwipeDirectionSupport(direction: SwipeDirection) {
        swipeDirections.add(direction)
    }

    // The position an item was picked up from, -1 while nothing is dragged.
    private var dragFrom = -1

    private val touchHelper = ItemTouchHelper(object : ItemTouchHelper.Callback() {
        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: ViewHolder): Int {
            val grid = orientation == unnamed.Orientation.GRID_LIST_WITH_HORIZONTAL_SWIPING
            val drag = ItemTouchHelper.UP or ItemTouchHelper.DOWN or
                (if (grid) ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT else 0)
            return makeMovementFlags(drag, 0)
        }

        override fun isLongPressDragEnabled(): Boolean = longPressToStartDragging

        override fun onMove(recyclerView: RecyclerView, viewHolder: ViewHolder, target: ViewHolder): Boolean {
            val from = viewHolder.bindingAdapterPosition
            val to = target.bindingAdapterPosition
            if (from == NO_POSITION || to == NO_POSITION) return false
            if (dragFrom == -1) dragFrom = from
            (adapter as? Reorderable)?.moveItem(from, to)
            adapter?.notifyItemMoved(from, to)
            val item = (adapter as? Reorderable)?.itemAt(to) as? ResCategory.Templates
            if (item != null) dragListener?.onItemDeselected(from, to, item)
            return true
        }

        override fun onSwiped(viewHolder: ViewHolder, direction: Int) {}

        override fun clearView(recyclerView: RecyclerView, viewHolder: ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            val to = viewHolder.bindingAdapterPosition
            // Only a drag that moved the item reports a drop.
            if (dragFrom != -1 && to != NO_POSITION) {
                val item = (adapter as? Reorderable)?.itemAt(to) as? ResCategory.Templates
                if (item != null) dragListener?.onItemSelected(to, item)
            }
            dragFrom = -1
        }
    })

    init {
        touchHelper.attachToRecyclerView(this)
    }

    /** The scroll listener that a DragDropScrollListener hands this list's scrolls on to; none by default. */
    var scrollListener: RecyclerView.OnScrollListener? = null
}
