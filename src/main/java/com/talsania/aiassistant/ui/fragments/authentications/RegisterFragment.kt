/*
 * Sign-up screen. It puts a filter on the password input and connects the sign-in, back, Google,
 * Facebook and sign-up-to-server buttons to action objects. Each of the five inputs gets a
 * RegisterFocusHandler with its own index. setupListeners observes the view model's register and
 * settings loading LiveData through RegisterCallback. The host must implement ActivityHandle,
 * which is held from onAttach to onDetach.
 */
package com.talsania.aiassistant.ui.fragments.authentications

import android.content.Context
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.ViewGroup
import com.talsania.aiassistant.base.fragment.BaseFragment
import com.google.android.material.textfield.TextInputEditText
import unnamed.ActivityHandle
import unnamed.ChatRepository
import unnamed.DispatchFunction2
import unnamed.LiveDataObserver
import unnamed.NameInputFilter
import unnamed.RegisterBinding
import unnamed.RegisterCallback
import unnamed.RegisterFocusHandler
import unnamed.RegisterNavigationAction
import unnamed.ViewUtils2

class RegisterFragment : BaseFragment<ChatRepository, RegisterBinding>(ChatRepository::class) {
    var listener: ActivityHandle? = null
    /**
     * One filter instance is created with the fragment and used on the password field.
     */
    val inputFilter = NameInputFilter()

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): RegisterBinding {
        return RegisterBinding.inflate(inflater)
    }

    override fun setupViews() {
        val binding = binding!!
        // Assigning filters replaces the whole array. Any filter the layout set on this field,
        // such as a length limit, no longer applies.
        binding.passwordInput.filters = arrayOf<InputFilter>(inputFilter)

        ViewUtils2.setOnSafeClickListener(binding.btnSignIn, RegisterNavigationAction(this@RegisterFragment, 0))

        ViewUtils2.setOnSafeClickListener(binding.btnBack, RegisterNavigationAction(this@RegisterFragment, 1))

        ViewUtils2.setOnSafeClickListener(binding.btnGoogle, RegisterNavigationAction(this@RegisterFragment, 2))

        ViewUtils2.setOnSafeClickListener(binding.btnFacebook, RegisterNavigationAction(this@RegisterFragment, 3))

        // The submit action receives the binding as well, unlike the navigation buttons above.
        ViewUtils2.setOnSafeClickListener(binding.btnSignUpToServer, DispatchFunction2(2, this@RegisterFragment, binding))
        binding.passwordInput.setOnFocusChangeListener(RegisterFocusHandler(binding, 0))
        binding.confirmInput.setOnFocusChangeListener(RegisterFocusHandler(binding, 1))
        binding.emailInput.setOnFocusChangeListener(RegisterFocusHandler(binding, 2))
        binding.nameInput.setOnFocusChangeListener(RegisterFocusHandler(binding, 3))
        binding.phoneInput.setOnFocusChangeListener(RegisterFocusHandler(binding, 4))
    }

    override fun setupListeners() {
        // The two observers differ only in the index given to RegisterCallback, and both use the
        // fragment as lifecycle owner.
        getViewModel().loadingRegister.observe(this, LiveDataObserver(RegisterCallback(this@RegisterFragment, 0), 16))
        getViewModel().loadingSettings.observe(this, LiveDataObserver(RegisterCallback(this@RegisterFragment, 1), 16))
    }

    /**
     * Recursively clears focus from the group, each TextInputEditText inside it and every nested
     * ViewGroup. Other views are skipped.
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
        // Attaching to an activity that is not an ActivityHandle throws, so the fragment cannot
        // run without one.
        listener = if (context is ActivityHandle) {
            context
        } else {
            throw RuntimeException("$context must implement MyFragmentListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so the fragment keeps no reference to the activity once detached.
        listener = null
    }

}
