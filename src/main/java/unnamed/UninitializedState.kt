package unnamed

/** Nothing has been read yet. */
class UninitializedState private constructor() : DataState(-1) {
    companion object {
        @JvmField
        val INSTANCE = UninitializedState()
    }
}
