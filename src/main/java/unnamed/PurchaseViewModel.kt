package unnamed

import androidx.lifecycle.ViewModel

/**
 * A purchase flow's screen state; ActionCoroutine kind 4 resets it to the start: no items, the
 * initial state, not loading, nothing selected, no result or error, input enabled.
 */
class PurchaseViewModel : ViewModel() {
    val itemsAndBounds = LiveValue()
    val isInitial = LiveValue()
    val isLoading = LiveValue()
    val selectedItem = LiveValue()
    val result = LiveValue()
    val isInputEnabled = LiveValue()
    val isResultShown = LiveValue()
    val error = LiveValue()
    val isCompleted = LiveValue()
}
