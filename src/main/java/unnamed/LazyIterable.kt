/*
 * Wraps either an array held by a DispatchFunction4 or an IteratorSource as an Iterable, letting
 * iterator pick the matching iterator type.
 */
package unnamed

public class LazyIterable<T> : Iterable<T?> {
    /**
     * Set to 0 by the array constructor and 1 by the source constructor; iterator sends anything
     * but 0 to the source branch.
     */
    public val mode: Int
    public val source: Any?

    @Suppress("UNCHECKED_CAST")
    public constructor(source: IteratorSource<T?>) {
        this.mode = 1
        this.source = source
    }

    @Suppress("UNCHECKED_CAST")
    public constructor(iteratorFactory: DispatchFunction4) {
        this.mode = 0
        this.source = iteratorFactory
    }

    @Suppress("UNCHECKED_CAST")
    override fun iterator(): Iterator<T?> {
        when (mode){
            0 -> return  MultiModeIterator(((source as DispatchFunction4).target as Array<T?>).iterator()) as Iterator<T?>
            else ->  return FactoryIterator((source as IteratorSource<T?>))
        }
    }
}
