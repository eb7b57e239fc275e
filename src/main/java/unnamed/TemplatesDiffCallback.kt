package unnamed

import com.talsania.aiassistant.datas.models.ResCategory

class TemplatesDiffCallback : ItemDiffCallback<ResCategory.Templates>(0) {
    /**
     * Items match only when they are fully equal, while contents match whenever prompt_id is
     * equal.
     */
    override fun areItemsTheSame(oldItem: ResCategory.Templates, newItem: ResCategory.Templates): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: ResCategory.Templates, newItem: ResCategory.Templates): Boolean {
        return oldItem.prompt_id == newItem.prompt_id
    }
}
