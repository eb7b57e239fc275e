package unnamed

import com.talsania.aiassistant.datas.models.ResMessageNew
import androidx.recyclerview.widget.DiffUtil

/** Chat rows are the same message when their ids match, and unchanged when fully equal. */
class MessageDiffCallback : DiffUtil.ItemCallback<ResMessageNew.Message>() {
    override fun areItemsTheSame(oldItem: ResMessageNew.Message, newItem: ResMessageNew.Message): Boolean =
        oldItem.message_id == newItem.message_id

    override fun areContentsTheSame(oldItem: ResMessageNew.Message, newItem: ResMessageNew.Message): Boolean =
        oldItem == newItem
}
