/*
 * Supplies DiffUtil comparisons for four item types chosen by kind: 0 ItemExpand, 1
 * ConversationData, 2 ListItem, any other SelectLanguageModel. For the first three, identity uses
 * key or conversationId and contents use equals; for SelectLanguageModel, identity uses equals and
 * contents compare only id. An item of the wrong type throws ClassCastException.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil
import com.talsania.aiassistant.datas.models.ConversationData
import com.talsania.aiassistant.datas.models.SelectLanguageModel

class DiffCallback(val kind: Int) : DiffUtil.ItemCallback<Any>() {

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean =
        when (kind) {
            0 -> oldItem as ItemExpand == newItem as ItemExpand
            1 -> oldItem as ConversationData == newItem as ConversationData
            2 -> oldItem as ListItem == newItem as ListItem
            else -> (oldItem as SelectLanguageModel).id == (newItem as SelectLanguageModel).id
        }

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
        when (kind) {
            0 -> (oldItem as ItemExpand).key == (newItem as ItemExpand).key
            1 -> (oldItem as ConversationData).conversationId == (newItem as ConversationData).conversationId
            2 -> (oldItem as ListItem).key == (newItem as ListItem).key
            else -> oldItem as SelectLanguageModel == newItem as SelectLanguageModel
        }
}
