package unnamed

import java.util.LinkedHashSet

class BackCallbackDispatcher(val onBackCompletedFallback: CallbackDispatcher) {
    val backHelper = InputQueue()

    init {
        // Allocated and discarded; never stored.
        LinkedHashSet<Any>()
    }

    val inputs: LinkedHashSet<PendingInput> = LinkedHashSet()
    val registeredCallbacks =
        LinkedHashSet<PendingInput>() // Unique callbacks that are going to be added.

    fun addCallback(
        input: PendingInput
    ) {
        // A callback already in the set is skipped, so registering twice has no further effect.
        if (registeredCallbacks.add(input)) {
            backHelper.register(this, input, -1)
        }
    }

    fun addCallbackWithPriority(
        input: PrioritizedInput,
        priority: Int
    ) {
        // Only priorities 0 and 1 are accepted; plain addCallback registers with -1 instead.
        require(priority == 0 || priority == 1) {
            "Unsupported priority value: $priority"
        }
        if (registeredCallbacks.add(input)) {
            backHelper.register(this, input, priority)
        }
    }

    fun startBackEvent(
        input: PendingInput, event: BackEventData?
    ) {
        // Only start when no back event is in progress.
        if (backHelper.activeDirection == 0) {
            val handler =
                backHelper.findHandler(
                    -1
                )
            // Cache best callback of current progress back event.
            backHelper.activeHandler = handler
            // A non-zero direction marks a back event in progress, so later start calls do nothing
            // while it stays set.
            backHelper.activeDirection = -1

            // Remember which input started this back event.
            backHelper.activeInput = input

            // With a null event the handler and input are still recorded, but nothing is emitted
            // and progress state is untouched.
            if (event != null) {
                if (handler != null) {
                    handler.eventSink.emit(BackStartedEvent(event))
                }

                backHelper.progressState.updateState(
                    null,
                    InProgressState(event)
                )
            }
        }
    }
}
