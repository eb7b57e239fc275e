/*
 * Forwards one lifecycle event to the observer while tracking the state; both lateinit fields must
 * be set before the first event.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleStateTracker {
    lateinit var currentState: Lifecycle.State
    lateinit var observer: LifecycleEventObserver

    fun handleLifecycleEvent(le: LifecycleOwner?, event: Event2) {
        val targetState: Lifecycle.State = event.targetState
        // While the observer runs, currentState is the lower of the old and target states: RESUMED
        // moving to STARTED reads STARTED, but a move up keeps the old state until the call
        // returns.
        this.currentState = if (targetState.compareTo(this.currentState) < 0) targetState else this.currentState
        observer.onStateChanged(le!!, event)
        this.currentState = targetState
    }
}
