package unnamed

import android.content.Context
import android.widget.TextView

/**
 * The chat's message renderer: create(context) gives one, render puts a message's text into a
 * TextView. Markdown rendering is not served, so the text is shown as it is.
 */
class AdSlotState(val context: Context) {
    fun render(textView: TextView, text: CharSequence?) {
        textView.text = text
    }

    companion object {
        @JvmStatic
        fun create(context: Context): AdSlotState = AdSlotState(context)
    }

    /** An [AdLoadedHandler] told the native ad loaded for this slot; null until a load is started. */
    var onAdLoaded: Any? = null

    /** The slot's ad load status; AdListenerDispatcher kind 0 sets "error" when a load fails. */
    val adStatus = AdStatusHolder()
}
