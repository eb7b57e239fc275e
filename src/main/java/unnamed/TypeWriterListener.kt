package unnamed

import com.talsania.aiassistant.ui.customview.typerwriter.TypeWriterTextView

/** Told as a typewriter text view types its text, and when it has finished. */
interface TypeWriterListener {
    fun onTypeProgress(tv: TypeWriterTextView)

    fun onTypeFinished(typeWriterTextView: TypeWriterTextView)
}
