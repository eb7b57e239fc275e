package unnamed

import androidx.recyclerview.widget.RecyclerView

/** A prompt card row of [PromptAdapter]. */
class PromptViewHolder(val binding: ItemPromptBinding) : RecyclerView.ViewHolder(binding.root)
