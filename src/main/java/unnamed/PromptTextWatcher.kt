package unnamed

import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher

/**
 * Watches one input of the add-prompt form ([field] 0 name, 1 description, 2 command): while it is
 * empty its hint shows in [fontOblique], once it holds text the text shows in [font].
 */
class PromptTextWatcher(
    private val binding: ActivityAddPromptBinding,
    private val font: Typeface?,
    private val fontOblique: Typeface?,
    private val field: Int,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val input = when (field) {
            0 -> binding.edtPromptName
            1 -> binding.edtPromptDescription
            else -> binding.edtPromptCommand
        }
        input.typeface = if (s.isNullOrEmpty()) fontOblique else font
    }
}
