/*
 * Narrows contains and remove to Map.Entry arguments: anything else gives false, entries go to
 * containsEntry, which subclasses must supply, and removeEntry, which by default uses the
 * superclass remove.
 */
package unnamed

/**
 * Set of Map.Entry.
 */
abstract class EntrySetBase<E> : SizedSetBase {
    constructor() : super(0)
    constructor(i: Int) : super(0)

    final override operator fun contains(element: Any): Boolean {
        if (element !is Map.Entry<*, *>) return false
        return containsEntry(element)
    }

    abstract fun containsEntry(element: Map.Entry<*, *>): Boolean

    open fun removeEntry(element: Map.Entry<*, *>): Boolean {
        return super.remove(element)
    }

    final override fun remove(element: Any): Boolean {
        if (element !is Map.Entry<*, *>) return false
        return removeEntry(element)
    }
}
