package unnamed

import androidx.recyclerview.widget.RecyclerView

/** An icon in the custom prompt icon grid (item_icon_custom.xml). */
class BindingViewHolder3(val binding: ItemIconCustomBinding) :
    RecyclerView.ViewHolder(binding.root) {
    companion object {
        /**
         * The only view type this holder declares.
         */
        const val defaultViewType = 0
    }
}
