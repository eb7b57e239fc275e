package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talsania.aiassistant.R
import com.talsania.aiassistant.datas.models.ConversationData

/**
 * The conversation list of the chat home (its last conversations) and of the history screen.
 * A tap hands the conversation to [onConversationClick]; the row's more button hands position,
 * button and conversation to [onItemMenu] (the history screen's rename/delete popup).
 * Rows of type ADS, which the chat home mixes in, are drawn empty.
 */
class GroupChatAdapter(
    private val onConversationClick: ConversationClickListener,
    private val onItemMenu: ul1
) : BaseListAdapter<ConversationData, GroupChatAdapter.ConversationHolder>(DiffCallback(1)) {

    class ConversationHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvName: TextView = view.findViewById(R.id.tvConversationName)
        val btnMore: View = view.findViewById(R.id.btnMore)
    }

    /** Takes the callers' lists of ConversationData as they build them. */
    fun setItems(items: List<Any>) = setData(items.map { it as ConversationData })

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConversationHolder =
        ConversationHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_group_chat, parent, false))

    override fun onBindViewHolder(holder: ConversationHolder, position: Int) {
        val item = getItem(position)
        val isAds = item.typeItem == TemplateType.ADS
        holder.itemView.visibility = if (isAds) View.GONE else View.VISIBLE
        holder.tvName.text = item.conversationName
        holder.itemView.setOnClickListener { if (!isAds) onConversationClick.onConversationClick(item) }
        holder.btnMore.setOnClickListener { if (!isAds) onItemMenu(holder.bindingAdapterPosition, it, item) }
    }
}
