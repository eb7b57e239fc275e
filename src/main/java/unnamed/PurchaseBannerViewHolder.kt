package unnamed

import androidx.recyclerview.widget.RecyclerView

/**
 * The chat's typing row (item_typing_guide_chat.xml), shown while the assistant answers. The
 * binding's root layout becomes this holder's item view.
 */
class PurchaseBannerViewHolder(val binding: ItemTypingGuideChatBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * View type value 0 for this holder.
         */
        const val defaultViewType = 0
    }

}
