/*
 * Password-reset screen. It gives the password input a focus handler and connects sign-in and back
 * to navigation actions. The reset button gets an action that also receives the binding.
 * setupListeners observes the view model's reset loading and reset result LiveData through
 * ResetPasswordCallback. The host activity must implement ActivityHandle, kept in listener between
 * onAttach and onDetach.
 */
package com.talsania.aiassistant.ui.fragments.authentications

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.talsania.aiassistant.base.fragment.BaseFragment
import com.google.android.material.textfield.TextInputEditText
import unnamed.ActivityHandle
import unnamed.ChatRepository
import unnamed.DispatchFunction2
import unnamed.FocusChangeHandler
import unnamed.LiveDataObserver
import unnamed.ResetPasswordBinding
import unnamed.ResetPasswordCallback
import unnamed.ResetPasswordNavigationAction
import unnamed.ViewUtils2

class ResetPasswordFragment :
    BaseFragment<ChatRepository, ResetPasswordBinding>(ChatRepository::class) {
    var listener: ActivityHandle? = null

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): ResetPasswordBinding {
        return ResetPasswordBinding.inflate(inflater)
    }

    override fun setupViews() {
        val binding = binding!!

        // The loop covers a single field and gives it a FocusChangeHandler built from that field.
        listOf(binding.passwordInput).forEach { field ->
            field.setOnFocusChangeListener(FocusChangeHandler(field, 2))
        }

        ViewUtils2.setOnSafeClickListener(binding.btnSignIn, ResetPasswordNavigationAction(this@ResetPasswordFragment, 0))
        ViewUtils2.setOnSafeClickListener(binding.btnBack, ResetPasswordNavigationAction(this@ResetPasswordFragment, 1))

        ViewUtils2.setOnSafeClickListener(binding.btnResetPassword, DispatchFunction2(3, this@ResetPasswordFragment, binding))
        // A view holds only one focus listener, so this replaces the one set in the loop above.
        // The binding-based handler is the one that runs, and swapping the two statements would
        // change that.
        binding.passwordInput.setOnFocusChangeListener(FocusChangeHandler(binding, 1))
    }

    override fun setupListeners() {
        // Both observers are owned by the fragment and differ only in the index given to
        // ResetPasswordCallback.
        getViewModel().loadingResetPassword.observe(
            this,
            LiveDataObserver(ResetPasswordCallback(this@ResetPasswordFragment, 0), 17)
        )
        getViewModel().resetPasswordResult.observe(
            this,
            LiveDataObserver(ResetPasswordCallback(this@ResetPasswordFragment, 1), 17)
        )
    }

    /**
     * Depth-first focus clearing of the group, its TextInputEditText children and every nested
     * ViewGroup.
     */
    fun clearAllFocus(viewGroup: ViewGroup) {
        viewGroup.clearFocus()

        for (i in 0 until viewGroup.childCount) {
            val child = viewGroup.getChildAt(i)
            if (child is TextInputEditText) {
                child.clearFocus()
            }

            if (child is ViewGroup) {
                clearAllFocus(child)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that is not an ActivityHandle makes attach throw a RuntimeException.
        listener = if (context is ActivityHandle) {
            context
        } else {
            throw RuntimeException("$context must implement MyFragmentListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Releases the activity reference once the fragment leaves it.
        listener = null
    }
}
