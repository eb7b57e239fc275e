package unnamed

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.talsania.aiassistant.ui.customview.dragdropswiperecyclerview.DragDropSwipeRecyclerView

/**
 * A divider is a line that appears between list items.
 *
 * This class adds support for dividers to any [DragDropSwipeRecyclerView].
 */
class DragDropDividerDecoration : RecyclerView.ItemDecoration() {
    /**
     * The [Drawable] which is used as divider.
     */
    lateinit var divider: Drawable

    /**
     * See [RecyclerView.ItemDecoration.getItemOffsets].
     *
     * The offset is calculated based on the [DragDropSwipeRecyclerView.orientation] value of [DragDropSwipeRecyclerView].
     *
     * *Note:* The argument [parent] must be an extension of [DragDropSwipeRecyclerView].
     * If that is not the case the function will throw an exception.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        // Checked before any offset is set, so a plain RecyclerView fails on its first layout pass
        // rather than getting no dividers.
        if (parent !is DragDropSwipeRecyclerView) {
            throw ep4("The recycler view must be an extension of DragDropSwipeRecyclerView.")
        }

        // The first adapter position gets no offset, so the gap only ever sits between two items.
        val layoutPosition = parent.getChildAdapterPosition(view)
        if (layoutPosition == 0) return // Do not show divider before first element

        when (parent.orientation) {
            ListOrientation.VERTICAL_LIST_WITH_VERTICAL_DRAGGING -> {
                // This reserves space above the item exactly as tall as the divider that
                // drawTopDivider paints there.
                outRect.top = divider.intrinsicHeight
            }
            ListOrientation.HORIZONTAL_LIST_WITH_VERTICAL_DRAGGING -> {
                outRect.top = divider.intrinsicHeight
            }
            ListOrientation.HORIZONTAL_LIST_WITH_HORIZONTAL_DRAGGING -> {
                // This reserves space to the left of the item exactly as wide as the divider that
                // drawLeftDivider paints there.
                outRect.left = divider.intrinsicWidth
            }
            ListOrientation.VERTICAL_LIST_WITH_HORIZONTAL_DRAGGING -> {
                outRect.left = divider.intrinsicWidth
            }
            ListOrientation.GRID_LIST_WITH_VERTICAL_DRAGGING -> {
                // Items whose position is below the column count get no top gap. For example, with
                // 3 columns, positions 0 to 2 get none and positions 3 and up do.
                if (layoutPosition >= parent.numOfColumnsPerRowInGridList) outRect.top = divider.intrinsicHeight
                // The left gap is skipped for positions below numOfRowsPerColumnInGridList, not
                // below the column count.
                if (layoutPosition >= parent.numOfRowsPerColumnInGridList) outRect.left = divider.intrinsicWidth
            }
            ListOrientation.GRID_LIST_WITH_HORIZONTAL_DRAGGING -> {
                if (layoutPosition >= parent.numOfColumnsPerRowInGridList) outRect.top = divider.intrinsicHeight
                if (layoutPosition >= parent.numOfRowsPerColumnInGridList) outRect.left = divider.intrinsicWidth
            }
            // With no orientation set, items get no offset and onDraw draws nothing.
            null -> {}
        }
    }

    /**
     * See [RecyclerView.ItemDecoration].
     *
     * The divider position is calculated based on the [DragDropSwipeRecyclerView.orientation] value of [DragDropSwipeRecyclerView].
     *
     * *Note:* The argument recyclerView must be an extension of [DragDropSwipeRecyclerView].
     * If that is not the case the function will throw an exception.
     */
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {

        if (parent !is DragDropSwipeRecyclerView) {
            throw ep4("The recycler view must be an extension of DragDropSwipeRecyclerView.")
        }

        // For each child (item)
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // Every child's holder must be a DragDropViewHolder, or this cast throws
            // ClassCastException.
            val dragDropViewHolder = parent.getChildViewHolder(child) as DragDropViewHolder

            // Check that the view is not being dragged or swiped
            if (!dragDropViewHolder.isDragged && !dragDropViewHolder.isSwiped) {
                when (parent.orientation) {
                    // onDraw runs before the children are drawn, so dividers end up beneath the
                    // item views.
                    ListOrientation.VERTICAL_LIST_WITH_VERTICAL_DRAGGING -> DividerUtils.drawTopDivider(child, c, divider)
                    ListOrientation.HORIZONTAL_LIST_WITH_VERTICAL_DRAGGING -> DividerUtils.drawTopDivider(child, c, divider)
                    ListOrientation.HORIZONTAL_LIST_WITH_HORIZONTAL_DRAGGING -> DividerUtils.drawLeftDivider(child, c, divider)
                    ListOrientation.VERTICAL_LIST_WITH_HORIZONTAL_DRAGGING -> DividerUtils.drawLeftDivider(child, c, divider)
                    ListOrientation.GRID_LIST_WITH_VERTICAL_DRAGGING -> {
                        DividerUtils.drawTopDivider(child, c, divider)
                        DividerUtils.drawGridDivider(child, c, divider, null, null, null)
                    }
                    ListOrientation.GRID_LIST_WITH_HORIZONTAL_DRAGGING -> {
                        DividerUtils.drawTopDivider(child, c, divider)
                        DividerUtils.drawGridDivider(child, c, divider, null, null, null)
                    }
                    null -> {}
                }
            }
        }
    }
}
