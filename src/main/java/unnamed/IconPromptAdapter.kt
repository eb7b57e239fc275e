/*
 * Shows ResIconPrompt.IconData entries through a BaseListAdapter that diffs with
 * IconDataDiffCallback. Every row uses the single holder type BindingViewHolder3, and the
 * selection state lives in the items rather than in the adapter.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talsania.aiassistant.R
import com.talsania.aiassistant.datas.models.ResIconPrompt
import com.bumptech.glide.Glide

/** The custom prompt icon grid: each icon loads from its link; the chosen one is framed. */
class IconPromptAdapter(val listener: IconCustomSelectListener) :
    BaseListAdapter<ResIconPrompt.IconData, RecyclerView.ViewHolder>(
        IconDataDiffCallback()
    ) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BindingViewHolder3(
            ItemIconCustomBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The cast holds because onCreateViewHolder only ever creates BindingViewHolder3.
        val item = holder as BindingViewHolder3
        val itemData = this.getItem(position)
        item.binding.run {
            // The image address is a fixed prefix plus the item's link; the placeholder shows
            // until Glide finishes loading.
            Glide.with(holder.itemView.context).load("https://icons.example/app" + itemData.link).placeholder(R.drawable.ic_add_quick_promt).into(imgIcon)
            // Both branches set a background, so a recycled row never keeps the previous item's
            // selected frame.
            if (itemData.isSelected) {
                layoutBackground.background = ContextColors.getDrawable(
                    holder.itemView.context,
                    R.drawable.bg_select_icon_prompt
                )
            } else {
                layoutBackground.background = ContextColors.getDrawable(
                    holder.itemView.context,
                    R.drawable.bg_transparent
                )
            }
            // The 2000L argument goes to setOnSafeClickListener; the lambda captures the item
            // bound at this position.
            root.setOnSafeClickListener(2000L) { listener.onIconSelectListener(itemData) }
        }
    }
}
