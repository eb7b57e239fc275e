/*
 * Presents a full-screen profile-edit dialog whose text field is pre-filled with dataRoot and
 * whose prompt depends on typeChange. Window layout and keyboard resizing are set first, then a
 * runnable is posted on the decor view. The field gets its text, focusability and cursor position
 * before another runnable is posted on it with the activity. Taps go to ChangeProfileClickListener
 * indices 0 to 2, while confirm goes to a LambdaDispatcher given the binding and fragment.
 */
package com.talsania.aiassistant.ui.dialogs

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.talsania.aiassistant.R
import com.talsania.aiassistant.base.fragment.BaseDialogFragment
import unnamed.BindingHolder
import unnamed.BindingInflater
import unnamed.ChangeProfileClickListener
import unnamed.ChatViewModel
import unnamed.ClickRouter
import unnamed.DialogChangeProfileBinding
import unnamed.DispatchRunnable3
import unnamed.LambdaDispatcher
import unnamed.PairedDispatchRunnable
import unnamed.ProfileChangeType
import unnamed.TaggedHolder
import unnamed.ViewUtils2

/**
 * A fragment dialog for changing user profile information.
 */
class DialogChangeProfile(val dataRoot:String, val onClickDialog : TaggedHolder) : BaseDialogFragment<ChatViewModel, DialogChangeProfileBinding>(
    ChatViewModel::class) {

    /**
     * Fixed at FULL_NAME as a val, so the prompt below always takes the name string.
     */
    val typeChange = ProfileChangeType.FULL_NAME

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): BindingHolder = BindingInflater.inflate(inflater, R.layout.dialog_change_profile, null, false, null) as DialogChangeProfileBinding


    override fun setupViews() {
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.FullScreenDialog)
        // The non-null assertion throws if the dialog has no window, so setupViews must run after
        // the dialog exists.
        dialog?.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // Posting defers DispatchRunnable3 to a later turn of the main thread, after the current
        // setup has finished.
        dialog?.window?.decorView?.post(DispatchRunnable3(this, 28))
        dialog?.setCancelable(true)

        binding!!.root.setOnClickListener(ClickRouter(this, 14))

        with(binding!!) {
            ViewUtils2.onSingleClick(mainLayout, ChangeProfileClickListener(this@DialogChangeProfile, 0))
            edtDataChange.setText(dataRoot)
            edtDataChange.isFocusable = true
            // Places the cursor after the pre-filled text; for dataRoot "abc", length 3 puts it at
            // position 3.
            edtDataChange.setSelection(edtDataChange.text.length)
            val activity = requireActivity()
            // Posted on the edit text so it runs only after the current setup pass, with the
            // activity passed along.
            edtDataChange.post(PairedDispatchRunnable(19, edtDataChange, activity))
            txtEnterDataChangeProfile.text = if (typeChange == ProfileChangeType.FULL_NAME)getString(R.string.enter_the_name_you_want_to_change) else getString(R.string.enter_the_email_you_want_to_change)
            ViewUtils2.onSingleClick(btnClose, ChangeProfileClickListener(this@DialogChangeProfile, 1))
            ViewUtils2.setOnSafeClickListener(btnConfirm, LambdaDispatcher(8, this, this@DialogChangeProfile))
            ViewUtils2.onSingleClick(btnCancel, ChangeProfileClickListener(this@DialogChangeProfile, 2))
        }
    }
}
