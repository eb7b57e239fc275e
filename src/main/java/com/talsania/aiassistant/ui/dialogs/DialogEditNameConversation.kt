/*
 * Renames a conversation. The field is filled with oldName's current name. A non-empty new name
 * goes to the view model's updateChatName, and the dialog shows loading while the view model
 * reports it is busy. When renameResult arrives, onItemChange is called and the dialog closes.
 */
package com.talsania.aiassistant.ui.dialogs

import android.view.LayoutInflater
import android.view.ViewGroup
import com.talsania.aiassistant.base.fragment.BaseDialogFragment
import com.talsania.aiassistant.base.fragment.viewModel
import com.talsania.aiassistant.datas.models.ConversationData
import unnamed.ChatRepository
import unnamed.DialogEditNameConversationBinding
import unnamed.ObserverAction
import unnamed.tap

class DialogEditNameConversation(val oldName: ConversationData, private val onItemChange:ObserverAction) :
    BaseDialogFragment<ChatRepository, DialogEditNameConversationBinding>(ChatRepository::class) {

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): DialogEditNameConversationBinding {
        return DialogEditNameConversationBinding.inflate(inflater)
    }

    override fun setupViews() {
        // A null or false value hides loading, and only true shows it.
        viewModel.loadingChatSettings.observe(this) { isLoading ->
            if (isLoading != true) {
                hideLoading()
            } else {
                showLoading()
            }
        }

        // A null result only hides loading and leaves the dialog open. A non-null result passes
        // this dialog, oldName and false to onItemChange. dismissAllowingStateLoss lets the close
        // happen even if the fragment's state has already been saved when the result arrives.
        viewModel.renameResult.observe(this) { result ->
            hideLoading()
            if (result != null) {
                this@DialogEditNameConversation.onItemChange(this@DialogEditNameConversation,oldName,false)
                this@DialogEditNameConversation.dismissAllowingStateLoss()
            }
        }
        binding.apply {
            tvNamegroup.setText(oldName.conversationName)
            btCancel.tap { dismiss() }
            btOk.tap {
                val newName = tvNamegroup.text.toString()
                // Only an empty string is rejected, so a name of spaces is still sent.
                if (newName.isNotEmpty()) {
                    viewModel.updateChatName(oldName.conversationId,newName)
                }else{
                    binding.tvNamegroup.error = "Name cannot be empty"
                    binding.tvNamegroup.requestFocus()
                }
            }
        }
    }


}
