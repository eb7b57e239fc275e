/*
 * Presents a full-screen password-change dialog that resizes for the soft keyboard and routes its
 * taps to listener objects. Root taps go to a ClickRouter, the background, close and cancel
 * buttons to ChangePasswordClickListener with indices 0 to 2, and confirm to a LambdaDispatcher
 * given both the fragment and its binding. Results flow back from the view model: isLoading and
 * changeUserResult are observed through ChangePasswordHandler indices 0 and 1.
 * clearFocusRecursively removes focus from a whole view subtree.
 */
package com.talsania.aiassistant.ui.dialogs

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.talsania.aiassistant.R
import com.talsania.aiassistant.base.fragment.BaseDialogFragment
import com.talsania.aiassistant.base.fragment.viewModel
import com.google.android.material.textfield.TextInputEditText
import unnamed.BindingHolder
import unnamed.BindingInflater
import unnamed.ChangePasswordClickListener
import unnamed.ChangePasswordHandler
import unnamed.ChatRepository
import unnamed.ClickRouter
import unnamed.DialogChangePasswordBinding
import unnamed.LambdaDispatcher
import unnamed.LiveDataObserver
import unnamed.Logger2
import unnamed.ViewUtils2

/**
 * A dialog that allows the user to change their password.
 */
class DialogChangePassword(val onClickDialog : Logger2) : BaseDialogFragment<ChatRepository, DialogChangePasswordBinding>(
    ChatRepository::class) {
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): BindingHolder = BindingInflater.inflate(inflater, R.layout.dialog_change_password, null, false, null) as DialogChangePasswordBinding

    override fun setupViews() {

        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.FullScreenDialog)
        // The non-null assertion throws if the dialog has no window, so setupViews must run after
        // the dialog exists.
        dialog?.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        // ADJUST_RESIZE shrinks the window when the soft keyboard opens, keeping the input fields
        // and buttons reachable.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        dialog?.setCancelable(true)

        binding!!.root.setOnClickListener(ClickRouter(this, 13))
        with(binding!!) {
            ViewUtils2.onSingleClick(mainLayout, ChangePasswordClickListener(this@DialogChangePassword, 0))
            ViewUtils2.onSingleClick(btnClose, ChangePasswordClickListener(this@DialogChangePassword, 1))
            // Confirm uses the safe-click variant and receives the binding as well, while the
            // other buttons use onSingleClick.
            ViewUtils2.setOnSafeClickListener(btnConfirm, LambdaDispatcher(7, this@DialogChangePassword, this))
            ViewUtils2.onSingleClick(btnCancel, ChangePasswordClickListener(this@DialogChangePassword, 2))
        }
        val value = viewModel
        // Both observers use this fragment as lifecycle owner, so updates stop when the fragment
        // is destroyed.
        value.isLoading.observe(this, LiveDataObserver(ChangePasswordHandler(this, 0), 6))
        value.changeUserResult.observe(this, LiveDataObserver(ChangePasswordHandler(this, 1), 6))
    }

    /**
     * Depth-first walk that clears focus on the group, on every TextInputEditText child, and on
     * each nested group; for root, then a LinearLayout holding two edit texts, the root, the
     * LinearLayout and both edit texts are cleared.
     */
    fun clearFocusRecursively(viewGroup: ViewGroup) {
        viewGroup.clearFocus()
        for (i in 0 until viewGroup.childCount) {
            val child = viewGroup.getChildAt(i)
            if (child is TextInputEditText) {
                child.clearFocus()
            }
            if (child is ViewGroup) {
                clearFocusRecursively(child)
            }
        }
    }

}
