package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.talsania.aiassistant.R
import com.talsania.aiassistant.datas.models.ResCategory
import com.talsania.aiassistant.ui.fragments.mainactivities.MainPromtFragment

/**
 * A held prompt card on the prompt screen (kind 2) opens the prompt's popup (popup_menu_promt):
 * edit, like or unlike, delete, each run by PromptActionLambda (0 edit, 1 like, 2 unlike, 3
 * delete). The plus card has no popup. A drag that follows the press closes it again
 * (MainPromptItemListener calls dismissTooltip).
 */
class ItemClickListener2(private val fragment: MainPromtFragment, private val kind: Int) : OnItemLongClickListener {
    override fun onItemLongClick(item: Any?) {
        val template = item as? ResCategory.Templates ?: return
        if (template.prompt_id == ClickableItemAdapter.PLUS_PROMPT_ID) return
        fragment.run {
            val anchor = binding.rcvPrompt
                .findViewHolderForAdapterPosition(adapterPromt.items.indexOf(item))?.itemView ?: return
            dismissTooltip()
            val content = LayoutInflater.from(requireContext()).inflate(R.layout.popup_menu_promt, null)
            popupWindow = PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            content.findViewById<TextView>(R.id.btnLikePrompt)
                .setText(if (template.liked) R.string.g3_unlike else R.string.g3_like)
            content.findViewById<View>(R.id.btnEditPrompt).setOnClickListener { PromptActionLambda(this, template, 0).invoke() }
            content.findViewById<View>(R.id.btnLikePrompt).setOnClickListener {
                PromptActionLambda(this, template, if (template.liked) 2 else 1).invoke()
            }
            content.findViewById<View>(R.id.btnDeletePrompt).setOnClickListener { PromptActionLambda(this, template, 3).invoke() }
            popupWindow.showAsDropDown(anchor)
        }
    }
}
