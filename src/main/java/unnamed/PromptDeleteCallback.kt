package unnamed

import com.talsania.aiassistant.datas.models.ResCategory
import com.talsania.aiassistant.ui.fragments.mainactivities.MainPromtFragment

/**
 * The prompt screen's confirmed delete: asks the repository to delete the prompt (its getPrompt
 * request, run by DeletePromptAction); the screen's deletedPrompts observer takes the answer.
 */
class PromptDeleteCallback(private val fragment: MainPromtFragment, private val template: ResCategory.Templates) : () -> Unit {
    override fun invoke() {
        fragment.getViewModel().getPrompt(template.category_id, template.prompt_id)
    }
}
