/*
 * Clickable span that passes itself to a callback and then redraws the widget; highlighted spans
 * draw blue on yellow, and others use the text view's current color.
 */
package unnamed

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import com.talsania.aiassistant.ui.services.wigets.WordBreakTextView

class WordClickSpan(
    val textView: WordBreakTextView,
    val text: String,
    val onWordClicked: (WordClickSpan) -> Any?
) : ClickableSpan() {
    /**
     * Mutable so the callback, which receives this span, can toggle it.
     */
    var highlighted = false

    override fun onClick(widget: View) {
        onWordClicked.invoke(this)
        widget.invalidate()
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        if (highlighted) {
            ds.color = Color.BLUE
            ds.bgColor = Color.YELLOW
        } else {
            ds.color = textView.currentTextColor
        }
        textView.invalidate()
    }
}
