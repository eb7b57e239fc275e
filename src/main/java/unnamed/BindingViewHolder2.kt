package unnamed

import androidx.recyclerview.widget.RecyclerView

/**
 * binding.t is passed as the item view, so binding must be ready first.
 */
class BindingViewHolder2(public val binding: eu4) : RecyclerView.ViewHolder(binding.t) {
    companion object {
        public val DEFAULT_TYPE: Int = 0
    }
}
