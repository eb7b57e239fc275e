package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.talsania.aiassistant.R
import com.talsania.aiassistant.datas.models.ConversationData
import com.talsania.aiassistant.ui.dialogs.DialogEditNameConversation
import com.talsania.aiassistant.ui.fragments.mainactivities.HistoryGroupChatFragment

/**
 * The history screen's row menu (kind 1): the row's more button opens the popup
 * (popup_menu_group_chat): rename opens DialogEditNameConversation, whose report that it is done
 * fetches the conversations again; delete runs TaggedHolder.deleteConversation.
 */
class ItemSelectAction(private val fragment: HistoryGroupChatFragment, private val kind: Int) : ul1 {
    override fun invoke(position: Any?, view: Any?, conversation: Any?): Any? {
        val anchor = view as View
        val item = conversation as ConversationData
        fragment.dismissPopup()
        fragment.selectedConversation = item
        val content = LayoutInflater.from(fragment.requireContext()).inflate(R.layout.popup_menu_group_chat, null)
        fragment.popupWindow = PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        content.findViewById<View>(R.id.btnRenameConversation).setOnClickListener {
            fragment.dismissPopup()
            val dialog = DialogEditNameConversation(item) { _, _, _ -> fragment.viewModel.getGroupChats() }
            dialog.show(fragment.childFragmentManager, dialog.tag)
        }
        content.findViewById<View>(R.id.btnDeleteConversation).setOnClickListener {
            fragment.dismissPopup()
            // TaggedHolder's delete reads the screen (first) and the conversation (second) only.
            TaggedHolder(0, fragment, item).deleteConversation()
        }
        fragment.popupWindow.showAsDropDown(anchor)
        return Unit
    }
}
