package unnamed

import android.text.Editable
import android.text.TextWatcher

/**
 * Text watcher of the sign-in password field ([index] 1): typing clears the error that a rejected
 * login put under the field.
 */
class TextWatcherHandler(@JvmField val binding: FragmentLoginBinding, @JvmField val index: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        binding.tilPassword.error = null
    }

    override fun afterTextChanged(s: Editable?) {}
}
