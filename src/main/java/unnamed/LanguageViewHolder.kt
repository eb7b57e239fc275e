package unnamed

import androidx.recyclerview.widget.RecyclerView

/** A language row (item_select_language) held with its binding. */
class LanguageViewHolder(val binding: ItemLanguageBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val TYPE = 0
    }
}
