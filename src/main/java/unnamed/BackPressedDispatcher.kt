/*
 * Owns a BackCallbackDispatcher that is seeded with a fallback handler, and registers
 * OnBackPressedCallbacks tied to a lifecycle owner. Registration wraps the callback in an
 * InputEntry and puts it at the front of the input handler stack. It then binds a lifecycle
 * observer, which is also kept in the callback's closeables. registerOnBackInvokedDispatcher adds
 * two callbacks for a platform dispatcher, at priorities 1 and 0.
 */
package unnamed

import android.window.OnBackInvokedDispatcher

class BackPressedDispatcher(
    val fallbackOnBackPressed: Runnable?
) {

    val dispatcher = BackCallbackDispatcher(CallbackDispatcher(this, 20))
    val fallbackHandler = BackPressedFallbackHandler()

    init {
        dispatcher.addCallback(fallbackHandler)
    }

    fun onBackPressed(owner: LifecycleOwner, onBackPressedCallback: OnBackPressedCallback) {
        val lifecycle = owner.lifecycle
        // An owner that is already destroyed registers nothing, so the callback never becomes
        // reachable.
        if ((lifecycle as EventRegistry).currentState == LifecycleState.DESTROYED) return
        val opcode = BackCallbackInfo(owner, onBackPressedCallback)
        val entry = InputEntry(onBackPressedCallback, opcode)
        onBackPressedCallback.handlers.add(entry)
        entry.setInputActive(false)

        val dispatcher = dispatcher
        // A handler is pushed onto the input stack only the first time it is added
        if (dispatcher.handlers.add(entry)) {
            val inputDispatcher = dispatcher.inputDispatcher
            // Throws IllegalArgumentException if the entry is already attached to a dispatcher.
            require(entry.dispatcher == null) { "Handler '$entry' is already registered with a dispatcher" }
            // addFirst puts the newest handler ahead of all earlier ones.
            inputDispatcher.handlerStack.addFirst(entry)
            entry.dispatcher = dispatcher
            inputDispatcher.refresh()
        }
        val closure = LifecycleObserverBinding(entry, this, lifecycle)
        lifecycle.addObserver(closure)
        onBackPressedCallback.closeables.add(closure)
    }

    fun registerOnBackInvokedDispatcher(invoker: OnBackInvokedDispatcher) {
        val overlayCb = Back88ComparisonOperator(invoker, 0)
        dispatcher.addCallbackWithPriority(overlayCb, 1)

        val refinement = Back88ComparisonOperator(invoker, 1000000)
        dispatcher.addCallbackWithPriority(refinement, 0)
    }

}
