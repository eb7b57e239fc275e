/*
 * Runs one of four actions on a prompt template, chosen by kind. Kind 0 opens the add-prompt
 * screen for a result, with the template sent as JSON. Kinds 1 and 2 call likePrompt with true or
 * false. Any other kind asks for delete confirmation. Every branch dismisses the fragment's
 * tooltip.
 */
package unnamed

import android.content.Intent
import com.talsania.aiassistant.datas.models.ResCategory
import com.talsania.aiassistant.ui.activities.AddPromptActivity
import com.talsania.aiassistant.ui.dialogs.DialogConfirmDeletePrompt
import com.talsania.aiassistant.ui.fragments.mainactivities.MainPromtFragment
import com.google.gson.Gson

class PromptActionLambda(val fragment: MainPromtFragment, val templates: ResCategory.Templates, val kind: Int) : () -> Unit{
    override fun invoke() {
        when(kind){
            0 -> {
                fragment.dismissTooltip()
                val intent = Intent(fragment.requireContext(), AddPromptActivity::class.java)
                intent.putExtra("postionCate", fragment.pendingCount)
                // The template is serialized with Gson, so the receiving screen must parse the
                // same JSON shape.
                val json = Gson().toJson(templates)
                intent.putExtra("dataPromt", json)
                // Launching through the fragment's result launcher returns the outcome to that
                // fragment.
                fragment.goToAddPromt.launch(intent)
            }
            1 -> {
                (fragment.viewModel as MainViewModel).likePrompt(templates.category_id, templates.prompt_id, true)
                fragment.dismissTooltip()
            }
            2 -> {
                (fragment.viewModel as MainViewModel).likePrompt(templates.category_id, templates.prompt_id, false)
                fragment.dismissTooltip()
            }else -> {
                fragment.dismissTooltip()
                // The delete callback gets the fragment and the template, so the confirmed
                // deletion acts on this same prompt.
                val prompt = DialogConfirmDeletePrompt(PromptDeleteCallback(fragment, templates))
                prompt.show(
                    fragment.childFragmentManager,
                    prompt.tag
                )
            }
        }
    }
}
