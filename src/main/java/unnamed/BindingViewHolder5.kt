/*
 * Wraps a prompt-item binding, using its root as the row view.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

class BindingViewHolder5(val binding: ItemPromptBinding) :
    RecyclerView.ViewHolder(binding.root)
 {
     companion object {
         const val VIEW_TYPE = 0
     }
}
