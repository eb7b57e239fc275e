/*
 * Sign-in screen. setupViews connects the back, reset-password, sign-up, Google, Facebook and
 * sign-in buttons to action objects, and adds focus and text listeners to the inputs.
 * setupListeners passes the view model's login loading and login result LiveData to
 * LoginResultHandler. The host activity must implement ActivityHandle, and it is kept in listener
 * from onAttach until onDetach.
 */
package com.talsania.aiassistant.ui.fragments.authentications

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.talsania.aiassistant.base.fragment.BaseFragment
import com.google.android.material.textfield.TextInputEditText
import unnamed.ActivityHandle
import unnamed.AdViewUtils
import unnamed.FragmentLoginBinding
import unnamed.LambdaDispatcher
import unnamed.ChatRepository
import unnamed.FocusScrollListener
import unnamed.LiveDataObserver
import unnamed.LoginNavigationAction
import unnamed.LoginResultHandler
import unnamed.TextWatcherHandler
import unnamed.ViewUtils2

class LoginFragment : BaseFragment<ChatRepository, FragmentLoginBinding>(ChatRepository::class) {
    var listener: ActivityHandle? = null

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentLoginBinding {
        return FragmentLoginBinding.inflate(inflater)
    }

    override fun setupViews() {
        val binding = binding!!
        // The back button shows only when the caller passes isShowBackKey as true. With no
        // arguments it stays hidden.
        val isShowBackKey = arguments?.getBoolean("isShowBackKey") ?: false
        if (isShowBackKey) AdViewUtils.show(binding.btnBack) else AdViewUtils.hide(binding.btnBack)

        ViewUtils2.setOnSafeClickListener(binding.btnBack, LoginNavigationAction(this@LoginFragment, 0))
        ViewUtils2.setOnSafeClickListener(binding.btnResetPassword, LoginNavigationAction(this@LoginFragment, 1))
        ViewUtils2.setOnSafeClickListener(binding.btnSignUp, LoginNavigationAction(this@LoginFragment, 2))
        ViewUtils2.setOnSafeClickListener(binding.btnGoogle, LoginNavigationAction(this@LoginFragment, 3))
        ViewUtils2.setOnSafeClickListener(binding.btnFacebook, LoginNavigationAction(this@LoginFragment, 4))
        // Unlike the navigation buttons, the sign-in action also receives the binding.
        ViewUtils2.setOnSafeClickListener(binding.btnSignIn, LambdaDispatcher(24, this@LoginFragment, binding))
        binding.emailInput.setOnFocusChangeListener(FocusScrollListener(binding, 0))
        binding.passwordInput.setOnFocusChangeListener(FocusScrollListener(binding, 1))
        binding.passwordInput.addTextChangedListener(TextWatcherHandler(binding, 1))

    }

    override fun setupListeners() {
        // Handle result from ViewModel
        getViewModel().loadingLogin.observe(this, LiveDataObserver(LoginResultHandler(this@LoginFragment, 0), 11))
        // Uses the same handler class as the line above with a different index. Both are owned by
        // the fragment itself.
        getViewModel().loginBasicResult.observe(this, LiveDataObserver(LoginResultHandler(this@LoginFragment, 1), 11))
    }

    /**
     * Clears focus depth-first: first the group itself, then each TextInputEditText child, then
     * each nested ViewGroup by recursion. Other leaf views are left as they are, and recursion
     * goes as deep as the view nesting.
     */
    fun clearAllFocus(viewGroup: ViewGroup) {
        viewGroup.clearFocus()

        for (i in 0 until viewGroup.childCount) {
            val child = viewGroup.getChildAt(i)
            if (child is TextInputEditText) child.clearFocus()

            if (child is ViewGroup) clearAllFocus(child)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that is not an ActivityHandle makes attach fail with a RuntimeException, so this
        // fragment can only live in such an activity.
        listener = if (context is ActivityHandle) {
            context
        } else {
            throw RuntimeException("$context must implement MyFragmentListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Dropping the reference keeps a detached fragment from holding on to its old activity.
        listener = null
    }

}
