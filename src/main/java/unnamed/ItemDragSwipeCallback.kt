/*
 * Drives drag and swipe gestures for a DragDropSwipeRecyclerView through ItemTouchHelper-style
 * callbacks. getMovementFlags and getSwipeThreshold combine each holder's permissions with the
 * shared orientation and the configured flags, and both throw if orientation is still null when
 * they need it. During a gesture, onChildDraw raises the touched item above its siblings, moves
 * it, and hands off to drawActionBackground to paint whatever lies behind a swiped item. clearView
 * then undoes the elevation and translation, and it reports DRAG_FINISHED or SWIPE_FINISHED only
 * if isDragging or isSwiping were true before it ran.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.R
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.talsania.aiassistant.ui.customview.dragdropswiperecyclerview.DragDropSwipeRecyclerView
import kotlin.math.abs

/**
 * This custom touch callback class provides the means to serve the drag and swipe event callbacks.
 */
internal class ItemDragSwipeCallback (
    /**
     * The drag and swipe listeners handle for this callback.
     */
    itemDragListener: ItemDragListener,
    itemSwipeListener: ItemSwipeListener,
    itemStateChangeListener: ItemStateChangeListener,
    itemLayoutPositionChangeListener: ItemLayoutPositionChangeListener,
    /**
     * DragDropSwipeRecyclerView handle for this callback.
     */
    var dragDropRecyclerView: DragDropSwipeRecyclerView?,
) : ItemTouchCallback() {

    init {
        cachedMaxScrollSpeed = -1
    }

    /**
     * The ItemDragListener instance bound to this callback.
     */
    private val itemDragListener: ItemDragListener = itemDragListener

    /**
     * The ItemSwipeListener instance bound to this callback.
     */
    private val itemSwipeListener: ItemSwipeListener = itemSwipeListener

    /**
     * The ItemStateChangeListener instance bound to this callback.
     */
    private val itemStateChangeListener: ItemStateChangeListener = itemStateChangeListener

    /**
     * The ItemLayoutPositionChangeListener instance bound to this callback.
     */
    private val itemLayoutPositionChangeListener: ItemLayoutPositionChangeListener = itemLayoutPositionChangeListener

    /**
     * The orientation of the DragDropSwipeRecyclerView bound to this callback.
     */
    var orientation: Orientation? = null

    /**
     * The drag flags that configure this callback.
     * By default it is not set to any direction value.
     */
    var dragFlags: Int = 0

    /**
     * The swipe flags that configure this callback.
     * By default it is not set to any direction value.
     */
    var swipeFlags: Int = 0

    /**
     * Stores whether a drag event is active or not.
     */
    var isDragging: Boolean = false

    /**
     * Stores whether a swipe event is active or not.
     */
    var isSwiping: Boolean = false

    /**
     * It restores the item view and resets the current drag and swipe events status.
     */
    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        val itemView: View = viewHolder.itemView
        // onChildDraw stores the elevation the item had before it was raised under this tag; it is
        // restored only if one was saved.
        val tag = itemView.getTag(R.id.item_touch_helper_previous_elevation)
        if (tag is Float) {
            ViewCompat.setElevation(itemView, tag)
        }

        // Clearing the tag lets the next active onChildDraw record a fresh original elevation; the
        // translation is zeroed because onChildDraw set it to dX and dY.
        itemView.setTag(R.id.item_touch_helper_previous_elevation, null)
        itemView.translationX = 0f
        itemView.translationY = 0f

        if (isDragging) {
            val position = viewHolder.bindingAdapterPosition
            isDragging = false
            // The listener's adapter must be a DragDropSwipeAdapter, otherwise this cast throws.
            val adapter = itemDragListener.adapter as DragDropSwipeAdapter
            // A holder with no adapter position skips the drag-finished listener, but
            // DRAG_FINISHED is still reported to the state listener.
            if (position != RecyclerView.NO_POSITION) {
                val item = adapter.dataSet[position]
                adapter.dragFinishedListener?.onDragFinished(position, item)
            }
            itemStateChangeListener.onItemStateChanged(ItemState.DRAG_FINISHED, viewHolder)
        }

        if (isSwiping) {
            isSwiping = false
            itemStateChangeListener.onItemStateChanged(ItemState.SWIPE_FINISHED, viewHolder)
        }
    }

    /**
     * Returns the drag and swipe flags set to the current callback instance.
     */
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        if (viewHolder is DragDropSwipeViewHolder) {
            val h = viewHolder

            var dragFlags = 0
            if (h.canBeDragged?.invoke() == true) {
                if (this.orientation == null) throw NullPointerException("The orientation of the DragDropSwipeRecyclerView is not defined.")
                // XOR toggles directions against the orientation: drag flags UP|DOWN with
                // dragFlags DOWN leave only UP, while a direction absent from the orientation is
                // added, and 0 leaves the orientation unchanged.
                dragFlags = this.orientation!!.dragFlagsValue.xor(this.dragFlags)
            }

            var swipeFlags = 0
            if (h.canBeSwiped?.invoke() == true) {
                if (this.orientation == null) throw NullPointerException("The orientation of the DragDropSwipeRecyclerView is not defined.")
                // Swipe flags are toggled against the orientation in the same way as drag flags.
                swipeFlags = this.swipeFlags.xor(this.orientation!!.swipeFlagsValue)
            }

            // Follows ItemTouchHelper's layout of idle bits 0-7, swipe bits 8-15 and drag bits
            // 16-23; drag UP|DOWN (3) with swipe LEFT|RIGHT (12) gives 0x30000 | 0xC00 | 0xF =
            // 0x30C0F.
            return dragFlags.shl(16).or(swipeFlags).or(swipeFlags.shl(8)).or(dragFlags)
        }
        // Holders of any other type can be neither dragged nor swiped.
        return 0
    }

    /**
     * Returns the swipe threshold: half of the item's size relative to the size of the recycler view.
     */
    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float {
        val drW: Int? = dragDropRecyclerView?.measuredWidth
        val drH: Int? = dragDropRecyclerView?.measuredHeight
        val vW: Int = viewHolder.itemView.measuredWidth
        val vH: Int = viewHolder.itemView.measuredHeight
        // Without a bound recycler view the threshold falls back to 0.5 of the item's size.
        return if (drW == null || drH == null) .5f
        else {
            if (this.orientation == null) throw NullPointerException("The orientation of the DragDropSwipeRecyclerView is not defined.")
            // Any LEFT or RIGHT swipe bit makes the ratio horizontal; a 540-wide item in a
            // 1080-wide list gives 0.5 × 0.5 = 0.25.
            val limit: Float = if ((orientation!!.swipeFlagsValue and ItemTouchHelper.RIGHT == ItemTouchHelper.RIGHT)
                || (orientation!!.swipeFlagsValue and ItemTouchHelper.LEFT == ItemTouchHelper.LEFT)
            ) (vW.toFloat() / drW.toFloat()) else (vH.toFloat() / drH.toFloat())
            limit * .5f
        }
    }

    /**
     * It handles the drag and swipe movements.
     */
    override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float,
                             actionState: Int, isCurrentlyActive: Boolean) {
        val itemView = viewHolder.itemView
        // The tag check raises the item only once per gesture, because later frames find the saved
        // elevation already present.
        if (isCurrentlyActive
            && itemView.getTag(R.id.item_touch_helper_previous_elevation) == null) {

            val originalElevation = ViewCompat.getElevation(itemView)
            val itemCount = recyclerView.childCount
            var maxElevation = 0f

            // Takes the highest elevation among the other visible children, so the moved item
            // draws over all of them, one unit higher.
            for (i in 0 until itemCount) {
                val v = recyclerView.getChildAt(i)
                if (v === itemView) continue
                val elevation = ViewCompat.getElevation(v)
                if (elevation > maxElevation) maxElevation = elevation
            }

            ViewCompat.setElevation(itemView, maxElevation + 1f)
            itemView.setTag(R.id.item_touch_helper_previous_elevation, originalElevation)
        }

        itemView.translationX = dX
        itemView.translationY = dY

        // No over-canvas is passed here, so only the swipe background is drawn, and the drag
        // branch draws nothing from this call.
        drawActionBackground(c, null, viewHolder, dX, dY, actionState)
    }

    /**
     * Draws the layout, color and icon behind a swiped item on [canvas], or lets the adapter draw
     * over the dragged or swiped item on [overCanvas].
     */
    fun drawActionBackground(canvas: Canvas?, overCanvas: Canvas?, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int) {
        // Idle or any other action state returns before anything is drawn.
        val action = when (actionState) {
            ItemTouchHelper.ACTION_STATE_SWIPE -> Action.SWIPING
            ItemTouchHelper.ACTION_STATE_DRAG -> Action.DRAGGING
            else -> null
        } ?: return

        val offsetX = dX.toInt()
        val offsetY = dY.toInt()
        val h = itemLayoutPositionChangeListener.adapter as DragDropSwipeAdapter
        val v = viewHolder as DragDropSwipeViewHolder

        when (action) {
            Action.DRAGGING -> {
                val position = v.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) h.dataSet[position]
                val recyclerView = h.recyclerView
                if (recyclerView != null) {
                    if (overCanvas != null) h.drawItemOver(recyclerView, overCanvas, v)
                }
            }
            Action.SWIPING -> {
                val position = v.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) h.dataSet[position]
                // Without an attached recycler view there is no background configuration to draw
                // from.
                val recyclerView = h.recyclerView ?: return

                val hasHorizontalSwipe: Boolean = (h.orientation.swipeFlagsValue and ItemTouchHelper.RIGHT) == ItemTouchHelper.RIGHT || (h.orientation.swipeFlagsValue and ItemTouchHelper.LEFT) == ItemTouchHelper.LEFT
                //  swiping to the right or upwards uses the secondary layout, color and icon
                val hasReverseSwipe: Boolean = (hasHorizontalSwipe && offsetX > 0) || (!hasHorizontalSwipe && offsetY < 0)

                // These bounds follow the item where it is currently drawn, including its
                // translation.
                val left: Int = v.itemView.left + v.itemView.translationX.toInt()
                val top: Int = v.itemView.top + v.itemView.translationY.toInt()
                val right: Int = v.itemView.right + v.itemView.translationX.toInt()
                val bottom: Int = v.itemView.bottom + v.itemView.translationY.toInt()
                // The clip bounds ignore translation along the swipe axis but follow it on the
                // other axis. On a horizontal swipe of an item spanning 0..1080 with translationX
                // 300, left/right are 300/1380 while leftC/rightC stay 0/1080, so the background
                // covers the slot the item is leaving.
                val leftC: Int = if (hasHorizontalSwipe) v.itemView.left else left
                val topC: Int = if (!hasHorizontalSwipe) v.itemView.top else top
                val rightC: Int = if (hasHorizontalSwipe) v.itemView.right else right
                val bottomC: Int = if (!hasHorizontalSwipe) v.itemView.bottom else bottom

                var alpha = 1f
                if (recyclerView.reduceItemAlphaOnSwiping) {
                    alpha = if (hasHorizontalSwipe) {
                        val distance: Float = abs(offsetX).toFloat()
                        val width: Int = rightC - leftC
                        // Opacity falls as the item travels: with width 1000, an offset of 300
                        // gives 0.8, 50 gives 1.05 clamped to 1, and 1000 gives -0.1 clamped to
                        // 0.1, so the first tenth of the swipe keeps full opacity.
                        val w = 1.1f - distance / width
                        if (w < 0.1f) .1f else if (w > 1f) 1f else w
                    } else {
                        val distance: Float = abs(offsetY).toFloat()
                        val height: Int = bottomC - topC
                        val ratio = 1.1f - distance / height
                        if (ratio < 0.1f) .1f else if (ratio > 1f) 1f else ratio
                    }

                    // When reduceItemAlphaOnSwiping is off, alpha stays 1 and is passed on
                    // unchanged to drawSwipedItemOver.
                    v.itemView.alpha = alpha
                }

                if (canvas != null) {
                    canvas.save()
                    // The clip keeps the layout, colour and icon inside the item's slot.
                    canvas.clipRect(leftC, topC, rightC, bottomC)
                    var layout: View? = recyclerView.behindSwipedItemLayout
                    val secondaryLayout: View? = recyclerView.behindSwipedItemSecondaryLayout
                    // The secondary layout replaces the primary one only on a reverse swipe and
                    // only if it is set.
                    if (hasReverseSwipe && secondaryLayout != null) layout = secondaryLayout
                    if (layout != null) {
                        val width: Int = rightC - leftC
                        val height: Int = bottomC - topC
                        // The layout is re-measured with exact specs only when its measured size
                        // differs from the slot, which avoids a measure pass on every frame.
                        if (layout.measuredWidth != width || layout.measuredHeight != height) layout.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
                        layout.layout(leftC, topC, rightC, bottomC)
                        canvas.save()
                        // View.draw paints from the view's own origin, so the canvas is moved to
                        // the slot's top-left corner first.
                        canvas.translate(leftC.toFloat(), topC.toFloat())
                        layout.draw(canvas)
                    } else {
                        var color: Int? = null
                        if (hasReverseSwipe && recyclerView.behindSwipedItemBackgroundSecondaryColor != null)
                            // On a reverse swipe a set secondary colour is used, except that
                            // TRANSPARENT means fall back to the primary colour; otherwise the
                            // primary colour applies, and a null or transparent result draws
                            // nothing.
                            color = if (recyclerView.behindSwipedItemBackgroundSecondaryColor == Color.TRANSPARENT) recyclerView.behindSwipedItemBackgroundColor else recyclerView.behindSwipedItemBackgroundSecondaryColor
                        else if (recyclerView.behindSwipedItemBackgroundColor != null) color = recyclerView.behindSwipedItemBackgroundColor
                        if (color != null && color != Color.TRANSPARENT) canvas.drawColor(color)

                        var icon: Drawable? = null
                        // The secondary icon is used only on a reverse swipe when it is set;
                        // otherwise the primary icon applies.
                        if (hasReverseSwipe && recyclerView.behindSwipedItemIconSecondaryDrawable != null) icon = recyclerView.behindSwipedItemIconSecondaryDrawable
                        else if (recyclerView.behindSwipedItemIconDrawable != null) icon = recyclerView.behindSwipedItemIconDrawable

                        if (icon != null) {
                            val iconWidth: Int = icon.intrinsicWidth
                            val iconHeight: Int = icon.intrinsicHeight
                            var cX: Int = (rightC - leftC) / 2 + leftC
                            var cY: Int = (bottomC - topC) / 2 + topC
                            val hiconWidth: Int = iconWidth / 2
                            val hiconHeight: Int = iconHeight / 2
                            // By default the icon is centred in the slot. Otherwise it is pinned a
                            // margin from the edge being uncovered: left for a rightward swipe,
                            // right for a leftward one, bottom for upward and top for downward.
                            if (!recyclerView.behindSwipedItemCenterIcon) {
                                val margin: Int = recyclerView.behindSwipedItemIconMargin.toInt()
                                // With leftC 0, margin 48 and a 64-wide icon, cX = 0 + 48 + 32 =
                                // 80, so the icon spans 48 to 112.
                                if (hasHorizontalSwipe && hasReverseSwipe) cX = leftC + margin + hiconWidth
                                else if (hasHorizontalSwipe && !hasReverseSwipe) cX = rightC - margin - hiconWidth
                                else if (!hasHorizontalSwipe && hasReverseSwipe) cY = bottomC - margin - hiconHeight
                                else if (!hasHorizontalSwipe && !hasReverseSwipe) cY = topC + margin + hiconHeight
                            }

                            // The bounds are rebuilt around the centre using the full intrinsic
                            // size, so an odd-sized icon shifts by at most one pixel.
                            val iconLeft: Int = cX - hiconWidth
                            val iconTop: Int = cY - hiconHeight
                            icon.setBounds(iconLeft, iconTop, iconWidth + iconLeft, iconHeight + iconTop)
                            icon.draw(canvas)
                        }
                    }

                    canvas.restore()
                } else if (overCanvas != null) {
                    h.drawSwipedItemOver(recyclerView, overCanvas, v, left, top, right, bottom, alpha)
                    if (h.orientation != Orientation.GRID_LIST_WITH_HORIZONTAL_SWIPING && h.orientation != Orientation.GRID_LIST_WITH_VERTICAL_SWIPING) h.drawItemOver(recyclerView, overCanvas, v, leftC, topC, rightC, bottomC)
                }
            }
        }
    }
}
