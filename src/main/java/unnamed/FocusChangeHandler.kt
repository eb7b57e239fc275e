package unnamed

import android.view.View
import android.widget.EditText
import com.talsania.aiassistant.R

/**
 * Focus listener whose behaviour depends on [kind]:
 *  - 0: delegates to [DateSelectorFocus] for an array of [EditText]s
 *  - 1: scrolls the binding's main layout to the focused view
 *  - other: switches the [EditText] background between selected and normal
 */
class FocusChangeHandler(
    private val target: Any,
    private val kind: Int,
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        when (kind) {
            // The target must match the kind; a mismatched pair throws ClassCastException on the
            // cast.
            0 -> DateSelectorFocus.onFieldFocusChange(target as Array<EditText>, view, hasFocus)
            1 -> {
                val binding = target as ScrollFormBinding
                // Only gaining focus scrolls; losing focus leaves the layout as it is.
                if (hasFocus) scrollToView(view, binding.mainLayout)
            }
            else -> {
                val et = target as EditText
                // Every focus change resets the background, so it always follows the current focus
                // state.
                if (hasFocus) et.setBackgroundResource(R.drawable.bg_textview_authen_selected)
                else et.setBackgroundResource(R.drawable.bg_textview_authentication)
            }
        }
    }
}
