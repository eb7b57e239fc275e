/*
 * Asks the user to confirm deleting a prompt. OK runs the DeleteDialogListener given to the
 * constructor and then closes the dialog, while Cancel only closes it. The title and message are
 * set from string resources in setupViews.
 */
package com.talsania.aiassistant.ui.dialogs

import android.view.LayoutInflater
import android.view.ViewGroup
import com.talsania.aiassistant.R
import com.talsania.aiassistant.base.fragment.BaseDialogFragment
import unnamed.BaseViewModel
import unnamed.DeleteDialogListener
import unnamed.DialogConfirmDeletePromptBinding
import unnamed.tap

class DialogConfirmDeletePrompt(private val onClickDialog: DeleteDialogListener) :
    BaseDialogFragment<BaseViewModel, DialogConfirmDeletePromptBinding>(BaseViewModel::class) {

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): DialogConfirmDeletePromptBinding {
        return DialogConfirmDeletePromptBinding.inflate(inflater)
    }

    override fun setupViews() {
        binding.tvTitle.text = getString(R.string.confirm_deletion)
        binding.tvMessage.text = getString(R.string.once_deleted_the_prompt_will_disappear_completely)
        binding.btOk.tap {
            // The listener runs before dismiss, so it runs once for each OK tap that reaches this
            // handler.
            onClickDialog?.invoke()
            dismiss()
        }

        binding.btCancel.tap {
            dismiss()
        }
    }

}
