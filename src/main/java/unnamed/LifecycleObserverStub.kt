/*
 * Lifecycle event observer that throws a NullPointerException on the first event delivered to it,
 * whatever the event or owner.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class LifecycleObserverStub : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Receiving events is not supported.
        throw NullPointerException()
    }
}
