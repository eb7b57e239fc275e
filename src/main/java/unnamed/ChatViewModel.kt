package unnamed

import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

class ChatViewModel(viewScope: CoroutineScope = MainScope()) : ViewScopedOperation(viewScope) {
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
    /** Where that image was saved (a content URI; Uri.EMPTY for none); the question keeps it. */
    var imageUri: Uri = Uri.EMPTY
}
