package com.talsania.aiassistant.ui.customview.typerwriter

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text view that writes its text one character at a time. The write-status listener hears true
 * when the first character is written and false when the whole text is shown.
 */
class TypeWriterTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    /** Delay before each character, in milliseconds. */
    var characterDelay = 40L

    private var fullText: CharSequence = ""
    private var written = 0
    private var writeStatusListener: ((Boolean) -> Unit)? = null

    private val writer = object : Runnable {
        override fun run() {
            // The start is reported on the first tick, so a listener set right after animateText
            // still hears it.
            if (written == 0) writeStatusListener?.invoke(true)
            written++
            text = fullText.subSequence(0, written)
            if (written < fullText.length) postDelayed(this, characterDelay)
            else writeStatusListener?.invoke(false)
        }
    }

    /** Clears the view and writes [newText] character by character, replacing any text in progress. */
    fun animateText(newText: CharSequence) {
        removeCallbacks(writer)
        fullText = newText
        written = 0
        text = ""
        if (newText.isNotEmpty()) postDelayed(writer, characterDelay)
    }

    fun setWriteStatusListener(listener: (Boolean) -> Unit) {
        writeStatusListener = listener
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(writer)
        super.onDetachedFromWindow()
    }

    /** Stops writing and hides the view. */
    fun dismiss() {
        removeCallbacks(writer)
        visibility = GONE
    }
}
