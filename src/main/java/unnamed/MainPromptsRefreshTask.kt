/*
 * Timer task that, when the adapter's item order differs from the fragment's cached prompts,
 * recaches the adapter items and sends the category's new template order to the view model.
 */
package unnamed

import com.talsania.aiassistant.datas.models.ResCategory
import com.talsania.aiassistant.ui.fragments.mainactivities.MainPromtFragment
import java.util.TimerTask

class MainPromptsRefreshTask(private val fragment: MainPromtFragment) : TimerTask() {
    override fun run() {
        if (fragment.prompts != fragment.adapterPromt.items) {
            fragment.prompts = fragment.adapterPromt.items.map { it as ResCategory.Templates }
            // The first item's id is dropped, so only the rest are sent for reordering.
            val templatesIds =
                fragment.adapterPromt.items.map { (it as ResCategory.Templates).prompt_id }
                    .drop(1)
            fragment.viewModel.reorderPrompts(fragment.category.id, templatesIds)
        }
    }
}
