/*
 * Applies one observed value to the OCR screen's views, with mode choosing which views change and
 * how the value is read. The value must be a Float for mode 4 and a Boolean for every other mode,
 * otherwise the cast throws ClassCastException.
 */
package unnamed

import android.util.TypedValue
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.talsania.aiassistant.ui.services.wigets.WordBreakTextView

class OcrViewUpdater(
    @JvmField val binding: OcrBinding,
    @JvmField val mode: Int
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (mode) {
            // The plain and word-break text views swap, so exactly one of them is visible: true
            // shows the word-break view.
            0 -> {
                val visible = value as Boolean
                ViewUtils2.setVisible(binding.tvOcrText as TextView, !visible)
                ViewUtils2.setVisible(binding.tvWordBreakOcrText as WordBreakTextView, visible)
            }
            1 -> {
                val visible = value as Boolean
                ViewUtils2.setVisible(binding.groupRecognitionViews as Group, visible)
            }
            2 -> {
                val visible = value as Boolean
                ViewUtils2.setVisible(binding.groupTranslationViews as Group, visible)
            }
            3 -> {
                val visible = value as Boolean
                ViewUtils2.setVisible(binding.typingLayout as LinearLayout, visible)
            }
            4 -> {
                // The same size is applied to both text views in sp units, so switching between
                // them keeps the text size.
                val size = value as Float
                (binding.tvOcrText as TextView).setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
                (binding.tvWordBreakOcrText as WordBreakTextView).setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
            }
            else -> {
                // Any mode other than 0 to 4 shows the typing layout and disables the input
                // container while it is visible.
                val visible = value as Boolean
                ViewUtils2.setVisible(binding.typingLayout as LinearLayout, visible)
                (binding.inputContainer as LinearLayout).isEnabled = !visible
            }
        }
    }
}
