package unnamed

internal class LifecycleObserverStub : StateObserver {

    /**
     * Any delivered event throws, so this observer must never receive events.
     */
    override fun onStateChanged(source: StateOwner, event: StateEvent) {
        // Receiving events is not supported.
        throw NullPointerException()
    }
}
