package unnamed

import androidx.recyclerview.widget.RecyclerView

/**
 * An assistant message row (gpt_content_item.xml): keeps the item binding, and its root view
 * becomes the holder's itemView.
 */
class ItemViewHolder(val binding: GptContentItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val DEFAULT_TYPE = 0
    }

}
