/*
 * Tells DiffUtil how to compare template rows: two items count as the same when the objects are
 * equal, and their contents count as the same when the prompt ids are equal.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil
import com.talsania.aiassistant.datas.models.ResCategory

class TemplatesDiffCallback : DiffUtil.ItemCallback<ResCategory.Templates>() {
    override fun areItemsTheSame(oldItem: ResCategory.Templates, newItem: ResCategory.Templates): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: ResCategory.Templates, newItem: ResCategory.Templates): Boolean {
        return oldItem.prompt_id == newItem.prompt_id
    }
}
