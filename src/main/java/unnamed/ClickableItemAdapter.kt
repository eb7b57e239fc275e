package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talsania.aiassistant.R
import com.talsania.aiassistant.datas.models.ResCategory
import com.talsania.aiassistant.ui.customview.dragdropswiperecyclerview.DragDropSwipeRecyclerView

/**
 * The user's prompt grid (item_promts_main.xml cards) that the prompt screens let the user
 * reorder. A tap reports the card's item to [onItemClicked], a long press to [onItemLongClicked].
 * [onItemLikeClicked] and [onDisableDrag] are kept for the grid's like and drag handling, which
 * the screens wire.
 */
class ClickableItemAdapter(
    @JvmField val onItemClicked: (Any?) -> Unit,
    @JvmField val onItemLongClicked: OnItemLongClickListener,
    @JvmField val onItemLikeClicked: (Any?, Any?) -> Unit,
    @JvmField val onDisableDrag: (Boolean) -> Any?
) : RecyclerView.Adapter<ClickableItemAdapter.PromptCardHolder>(), DragDropSwipeRecyclerView.Reorderable {

    /** The cards shown, in order: prompt templates (ResCategory.Templates). */
    var items: MutableList<Any?> = ArrayList()

    class PromptCardHolder(val binding: ItemPromtsMainBinding) : RecyclerView.ViewHolder(binding.root)

    /** Shows a copy of [newData]; null shows nothing. */
    fun submitList(newData: List<Any?>?) = submitList2(ArrayList(newData ?: emptyList()))

    fun submitList2(newData: ArrayList<Any?>) {
        // Items become a copy, so later changes to newData do not reach the adapter.
        items = newData.toMutableList()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromptCardHolder =
        PromptCardHolder(ItemPromtsMainBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: PromptCardHolder, position: Int) {
        val item = items[position]
        val binding = holder.binding
        val template = item as? ResCategory.Templates
        // The add-prompt card (prompt_id "plus_promt") shows the plus instead of an icon.
        if (template?.prompt_id == PLUS_PROMPT_ID) {
            binding.imvPlusPrompt.show()
            binding.imvPromt.hide()
        } else {
            binding.imvPlusPrompt.hide()
            binding.imvPromt.show()
            if (template != null && template.prompt_icon.isNotEmpty()) {
                Glide.with(holder.itemView.context)
                    .load("https://app.example/assets" + template.prompt_icon)
                    .placeholder(R.drawable.ic_add_quick_promt)
                    .into(binding.imvPromt)
            } else {
                binding.imvPromt.setImageResource(R.drawable.ic_add_quick_promt)
            }
        }
        binding.tvPromptName.text = template?.prompt_name ?: ""
        binding.tvPromptDescription.text = template?.prompt_description ?: ""
        // Replaced on every bind, so a recycled card reports the item it shows now.
        binding.cardViewRoot.setOnClickListener { onItemClicked(item) }
        binding.cardViewRoot.setOnLongClickListener {
            onItemLongClicked.onItemLongClick(item)
            true
        }
    }

    companion object {
        const val PLUS_PROMPT_ID = "plus_promt"
    }

    /**
     * Redraws the cards at [position] and [previousPosition] after a drag; a position outside the
     * list (such as -1, nothing selected) is skipped.
     */
    fun updateItem(position: Int, previousPosition: Int) {
        if (position in items.indices) notifyItemChanged(position)
        if (previousPosition in items.indices) notifyItemChanged(previousPosition)
    }

    /** A drag moves the card's item with it, so [items] keeps the order shown. */
    override fun moveItem(from: Int, to: Int) {
        items.add(to, items.removeAt(from))
    }

    override fun itemAt(position: Int): Any? = items.getOrNull(position)
}
