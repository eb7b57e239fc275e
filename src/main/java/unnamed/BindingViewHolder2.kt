package unnamed

import androidx.recyclerview.widget.RecyclerView

/**
 * A user message row (user_content_item.xml): the binding's root is the item view.
 */
class BindingViewHolder2(public val binding: UserContentItemBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        public val DEFAULT_TYPE: Int = 0
    }
}
