package unnamed

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/**
 * The date-selector fields' focus rule: once focus leaves all of the fields, the keyboard is
 * hidden.
 */
object DateSelectorFocus {
    fun onFieldFocusChange(fields: Array<EditText>, view: View, hasFocus: Boolean) {
        if (fields.any { it.hasFocus() }) return
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
