package unnamed

import android.os.Bundle

/**
 * Copies the entry's fields once at construction; later reassignment on entry is not seen here.
 */
class NavBackStackEntry2(entry: NavBackStackEntry) {
    var stateRestored: Boolean = false
    val entry: NavBackStackEntry
    val destination: ViewBase
    val arguments: Bundle?
    var lifecycleState: LifecycleState
    val viewModelStoreProvider: ViewModelStoreProvider?
    val id: String
    val savedState: Bundle?
    val savedStateController: SavedStateController
    val registry: EventRegistry
    var maxLifecycle: LifecycleState
    val eagerValue: EntryValue
    val lazyValue: LazyValue

    init {
        this.entry = entry
        this.destination = entry.destination
        this.arguments = entry.arguments
        this.lifecycleState = entry.lifecycleState
        this.viewModelStoreProvider = entry.viewModelStoreProvider
        this.id = entry.id
        this.savedState = entry.savedState
        this.savedStateController = SavedStateController(SavedStateOwner(entry, ClasspathScanner(entry, 2)))
        // Read at once below, while lazyValue stays unevaluated until first use.
        val eagerHolder = LazyFactory.lazySynchronized(SwitchedInitializer(7))
        this.registry = EventRegistry(entry)
        // Starting at INITIALIZED caps the registry at INITIALIZED until maxLifecycle is raised.
        this.maxLifecycle = LifecycleState.INITIALIZED
        this.eagerValue = eagerHolder.value as EntryValue
        this.lazyValue = LazyFactory.lazySynchronized(SwitchedInitializer(8))
    }

    /**
     * Returns a fresh Bundle, so the caller's changes never reach arguments; null when there are
     * none.
     */
    fun copyArguments(): Bundle? {
        val bundle = this.arguments ?: return null
        EmptyMaps.empty()
        val copy = BundleUtils.bundleOf(*arrayOf<Pair<String, Any?>>())
        copy.putAll(bundle)
        return copy
    }

    fun updateState() {
        // Restore runs only once. The owner is attached before the flag is set and before
        // performRestore.
        if (!this.stateRestored) {
            val savedStateController = this.savedStateController
            savedStateController.owner.attach()
            this.stateRestored = true
            if (this.viewModelStoreProvider != null) {
                ListUtils.registerEntry(this.entry)
            }
            savedStateController.performRestore(this.savedState)
        }
        // The registry gets whichever state has the lower ordinal, so lifecycleState never exceeds
        // maxLifecycle.
        if (this.lifecycleState.ordinal < this.maxLifecycle.ordinal) {
            this.registry.setState(this.lifecycleState)
        } else {
            this.registry.setState(this.maxLifecycle)
        }
    }

    /**
     * For example "NavBackStackEntry(42) destination=…", using the entry's runtime class name.
     */
    override fun toString(): String {
        val simpleName = entry::class.simpleName
        val idPart = "($id)"
        return "$simpleName$idPart destination=$destination"
    }
}
