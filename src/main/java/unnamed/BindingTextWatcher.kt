/*
 * Text watcher that shows or hides chat buttons once an edit finishes. Mode 0 tracks the
 * delete-all button, and any other mode swaps the voice and send buttons.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher

class BindingTextWatcher(val binding: ChatBinding, val mode: Int) :
    TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        when (mode) {
            0 -> {
                // A null Editable turns into the string "null", so this branch shows the button
                // for null, unlike the isNullOrEmpty check below.
                if (s.toString().length == 0) {
                    binding.btnDeleteAll.hide()
                } else {
                    binding.btnDeleteAll.show()
                }
            }

            else -> {
                if (s.isNullOrEmpty()) {
                    binding.btnVoice.show()
                    binding.sendBtn.hide()
                } else {
                    binding.btnVoice.hide()
                    binding.sendBtn.show()
                }
            }
        }
    }
}
