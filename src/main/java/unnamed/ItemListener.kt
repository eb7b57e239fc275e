package unnamed

import com.talsania.aiassistant.datas.models.ResCategory

/**
 * Hears a drag in DragDropSwipeRecyclerView: onItemDeselected on each move of the item from
 * position to previousPosition (its new place), onItemSelected once when it is dropped at position.
 */
interface ItemListener {
    fun onItemSelected(position: Int, item: ResCategory.Templates)
    fun onItemDeselected(position: Int, previousPosition: Int, item: ResCategory.Templates)
}
