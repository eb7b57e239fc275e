package unnamed

import androidx.recyclerview.widget.RecyclerView

class BindingViewHolder3(val binding: ItemViewBinding) :
    RecyclerView.ViewHolder(binding.rootView) {
    companion object {
        /**
         * The only view type this holder declares.
         */
        const val defaultViewType = 0
    }
}
