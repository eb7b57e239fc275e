package unnamed

import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineScope

class ChatViewModel(viewScope: CoroutineScope) : ViewScopedOperation(viewScope) {
    val updates = LiveValue()

    private val results = LiveValue()
    /**
     * The same object as results, not a copy; pendingEventsView matches pendingEvents the same
     * way.
     */
    val resultsView = results

    private val pendingEvents = LiveValue()
    val pendingEventsView = pendingEvents

    init {
        LiveValue(0)
    }

    /** The image of the last block taken, as base64 ("" for none); regenerate sends it along. */
    var imageBase64 = ""

    /** Takes a block to ask about: [text] goes to [updates], [bitmap] is kept for regenerate. */
    fun sendTextBlock(text: String, bitmap: Bitmap?) {
        imageBase64 = if (bitmap != null) FileUtils.bitmapToBase64(bitmap) ?: "" else ""
        updates.setValue(text)
    }

    /** Asks the app's chat session for an answer to [text] (with the kept image) under [promptId]. */
    fun regenerate(text: String, promptId: String = "") =
        AppComponent.getInstance().chatSession.sendMessage(text, imageBase64, promptId)
}
