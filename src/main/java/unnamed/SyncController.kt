package unnamed

/** Loads data on request and publishes its state; reload(force) starts a new load. */
interface SyncController {
    val stateFlow: StateHolder

    fun reload(force: Boolean)

    /** Holds the current state. */
    interface StateHolder {
        fun currentValue(): ScreenState
    }
}
