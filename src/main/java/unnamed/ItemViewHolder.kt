package unnamed

import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps the item binding, and its root view becomes the holder's itemView.
 */
class ItemViewHolder(val viewBinding: ItemBinding) :
    RecyclerView.ViewHolder(viewBinding.root) {
    companion object {
        const val DEFAULT_TYPE = 0
    }

}
