package unnamed

import androidx.recyclerview.widget.RecyclerView

/**
 * The binding's root layout becomes this holder's item view.
 */
class PurchaseBannerViewHolder(val viewBinding: PurchaseBannerItemBinding) : RecyclerView.ViewHolder(viewBinding.rootLayout) {

    companion object {
        /**
         * View type value 0 for this holder.
         */
        const val defaultViewType = 0
    }

}
