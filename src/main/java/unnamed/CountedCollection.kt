/*
 * Abstract mutable collection whose size comes from subclasses' count().
 */
package unnamed

abstract class CountedCollection : java.util.AbstractCollection<Any?>(), MutableCollection<Any?> {
    final override val size: Int
        get() = count()

    abstract fun count(): Int
}
