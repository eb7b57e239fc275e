/*
 * RecyclerView holder wrapping an ItemCatePromtsBinding, whose root view becomes the item view.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

class CategoryViewHolder(
    val binding: ItemCatePromtsBinding,
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val VIEW_TYPE_ITEM = 0
    }
}
