/*
 * Shows chat setting entries in a RecyclerView, one card per ResChatSetting.ChatSetting, with
 * ChatSettingDiffCallback deciding which rows change when a new list is submitted.
 * onCreateViewHolder inflates the item binding, and onBindViewHolder fills in the label, can
 * colour the card by the item's is_selected flag, and passes clicks on the background to the
 * OnDataClickListener.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import com.talsania.aiassistant.datas.models.ResChatSetting

class ChatSettingAdapter(
    val highlightSelection: Boolean = false,
    val onItemClickListener: OnDataClickListener
) : ListAdapter<ResChatSetting.ChatSetting, ChatSettingHolder>(ChatSettingDiffCallback()) {

    override fun onBindViewHolder(holder: ChatSettingHolder, position: Int) {
        val data = getItem(position)
        val listener = onItemClickListener
        with(holder.binding) {
            this.txtChatSetting.text = data.label

            // Both branches set both colours because holders are recycled, so a holder that last
            // showed a selected item would otherwise keep its highlight. When highlightSelection
            // is false, the colours are left as they are.
            if(highlightSelection){
                val context = holder.itemView.context
                // handle selected stuff
                if (data.is_selected) {
                    this.layoutChatSetting.setCardBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            com.talsania.aiassistant.R.color.tv_color_title_top
                        )
                    )
                    this.txtChatSetting.setTextColor(
                        ContextCompat.getColor(
                            context,
                            com.talsania.aiassistant.R.color.white
                        )
                    )
                } else {
                    this.layoutChatSetting.setCardBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            com.talsania.aiassistant.R.color.bg_gray
                        )
                    )
                    this.txtChatSetting.setTextColor(
                        ContextCompat.getColor(
                            context,
                            com.talsania.aiassistant.R.color.tv_color_cate_noselect
                        )
                    )
                }
            }


            // The click passes on the item captured at bind time, and the adapter itself never
            // changes is_selected.
            this.layoutBackground.setOnClickListener {
                listener.onDataClick(data)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatSettingHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView attaches the item view itself.
        val binding = ItemSettingChatBinding.inflate(inflater, parent, false)
        return ChatSettingHolder(binding)
    }

}
