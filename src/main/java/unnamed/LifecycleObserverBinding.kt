/*
 * Ties an InputEntry to a lifecycle: start and stop toggle its active flag, and destroy releases
 * it and unregisters this observer. close() unregisters early without releasing the entry.
 */
package unnamed

class LifecycleObserverBinding(
    val target: InputEntry,
    onBackPressedDispatcher: BackPressedDispatcher,
    val lifecycle: LifecycleHost,
) : LifecycleEventObserver, AutoCloseable {
    override fun onStateChanged(source: LifecycleOwner, event: Event2) {
        if (event == Event2.ON_START) {
            target.setActive(true)
        } else if (event == Event2.ON_STOP) {
            target.setActive(false)
        }
        if (event == Event2.ON_DESTROY) {
            target.release()
            lifecycle.removeObserver(this)
        }
    }

    override fun close() {
        lifecycle.removeObserver(this)
    }
}
