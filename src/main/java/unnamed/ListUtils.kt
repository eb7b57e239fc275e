package unnamed

/** Shared counters of the ad loaders. */
open class ListUtils {
    companion object {
        /** Native loads so far; odd counts use native_id, even counts native_id_2. */
        @JvmField
        var nativeIdCounter: Int = 0
    }
}
