/*
 * Withdraws an input from its dispatcher. cancel throws IllegalStateException unless a dispatcher
 * is set, and it starts a back event first if none is pending. When this input is the current one
 * at index -1, cancel clears that entry and either cancels its handler or, with no entry, runs the
 * fallback; the state then returns to IDLE. pending ends false on normal return.
 */
package unnamed

abstract class PendingInput {
    var dispatcher: BackCallbackDispatcher? = null

    open fun onReadyChanged(ready: Boolean) {
    }

    var pending: Boolean = false

    fun cancel() {
        val inputDispatcher = dispatcher
        if (inputDispatcher == null) {
            throw IllegalStateException("This input is not added to any dispatcher.".toString())
        }
        if (!pending) {
            inputDispatcher.startBackEvent(this, null)
        }
        val callbackDispatcher = inputDispatcher.backHelper
        val fallback = inputDispatcher.onBackCompletedFallback
        if (this == callbackDispatcher.current && -1 == callbackDispatcher.currentIndex) {
            val callbackData = callbackDispatcher.currentEntry ?: callbackDispatcher.createEntry(-1)
            callbackDispatcher.currentEntry = null
            callbackDispatcher.currentIndex = 0
            callbackDispatcher.current = null
            if (callbackData == null) {
                (fallback.target as BackPressedDispatcher).fallbackOnBackPressed.run()
            } else {
                callbackData.handler.onCancelled()
            }
            callbackDispatcher.state.update(null, InputState.IDLE)
        }
        pending = false
    }
}
