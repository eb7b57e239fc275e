package unnamed

import kotlinx.coroutines.CoroutineScope

class ChatViewModel(viewScope: CoroutineScope) : ViewScopedOperation(viewScope) {
    val updates = ObservableValue()

    private val results = ObservableValue()
    /**
     * The same object as results, not a copy; pendingEventsView matches pendingEvents the same
     * way.
     */
    val resultsView = results

    private val pendingEvents = ObservableValue()
    val pendingEventsView = pendingEvents

    init {
        ObservableValue(0)
    }

}
