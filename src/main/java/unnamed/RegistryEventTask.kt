/*
 * Delivers one lifecycle event to a registry once per task. The flag is set only after handling
 * returns, so a throwing call is retried on the next run.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry

class RegistryEventTask(val registry: LifecycleRegistry, val event: Lifecycle.Event) : Runnable {
    var dispatched = false

    override fun run() {
        if (!dispatched) {
            registry.handleLifecycleEvent(event)
            dispatched = true
        }
    }
}
