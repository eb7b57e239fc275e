package unnamed

/**
 * Set of Map.Entry.
 */
abstract class EntrySetBase<E> : SizedSetBase<E> {
    constructor() : super(0)
    constructor(i: Int) : super(0)

    /**
     * Non-entries are never contained or removed, so subclasses only handle Map.Entry values.
     */
    final override operator fun contains(element: E): Boolean {
        if (element !is Map.Entry<*, *>) return false
        return containsEntry(element)
    }

    abstract fun containsEntry(element: Map.Entry<*, *>): Boolean

    @Suppress("UNCHECKED_CAST")
    open fun removeEntry(element: Map.Entry<*, *>): Boolean {
        // The cast is unchecked because E is erased.
        return super.remove(element as E)
    }

    final override fun remove(element: E): Boolean {
        if (element !is Map.Entry<*, *>) return false
        return removeEntry(element)
    }
}
