/*
 * Timer task that syncs the fragment's cached prompt list with the adapter's current items and, on
 * any difference, asks the view model to reorder the category's prompts.
 */
package unnamed

import com.talsania.aiassistant.datas.models.ResCategory
import com.talsania.aiassistant.ui.fragments.PromtsFragment
import java.util.TimerTask

class PromptsRefreshTask(private val fragment: PromtsFragment) : TimerTask() {
    override fun run() {
        if (fragment.promptList != fragment.adapterPromt.items) {
            fragment.promptList = fragment.adapterPromt.items.map { it!! }
            // The first id is dropped before reordering.
            val templatesIds =
                fragment.adapterPromt.items.map { (it as ResCategory.Templates).prompt_id }
                    .drop(1)
            fragment.viewModel.reorderPrompts(fragment.categories.id, templatesIds)
        }
    }
}
