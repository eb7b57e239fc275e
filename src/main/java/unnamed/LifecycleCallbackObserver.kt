package unnamed

// Adds the callback when the lifecycle reaches the given state, removes it when the
// lifecycle drops below that state again, and unregisters it on destroy.
class LifecycleCallbackObserver(
    val registry: ObserverRegistry,
    val state: LifecycleState,
    val callback: LifecycleCallback,
) : StateChangeObserver {
    override fun onStateChanged(source: LifecycleSource, event: Event2) {
        val runnable = registry.runnable
        val observers = registry.observers
        // States other than these three have no start or stop event, so only ON_DESTROY affects
        // them.
        val start: Event2? = when (state) {
            LifecycleState.CREATED -> Event2.ON_CREATE
            LifecycleState.STARTED -> Event2.ON_START
            LifecycleState.RESUMED -> Event2.ON_RESUME
            else -> null
        }
        // Adding is followed by running the registry's runnable, and so is removing below.
        if (event == start) {
            observers.add(callback)
            runnable.run()
            return
        }
        // This is checked before the stop event. For CREATED, ON_DESTROY therefore unregisters the
        // callback instead of only removing it from observers, and the stop branch is never
        // reached.
        if (event == Event2.ON_DESTROY) {
            registry.removeCallback(callback)
            return
        }
        val stop: Event2? = when (state) {
            LifecycleState.CREATED -> Event2.ON_DESTROY
            LifecycleState.STARTED -> Event2.ON_STOP
            LifecycleState.RESUMED -> Event2.ON_PAUSE
            else -> null
        }
        if (event == stop) {
            observers.remove(callback)
            runnable.run()
        }
    }
}
