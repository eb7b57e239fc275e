/*
 * Read-only view over a range of another list that reads through to it without copying.
 */
package unnamed

import java.util.Objects
import java.util.RandomAccess

internal class SubListView<E>(
    private val list: AbstractList<E>,
    private val fromIndex: Int,
    toIndex: Int,
) : AbstractList<E>(),
    RandomAccess {
    override val size: Int

    init {
        Objects.checkFromToIndex(fromIndex, toIndex, list.size)
        size = toIndex - fromIndex
    }

    override fun get(index: Int): E {
        Objects.checkIndex(index, size)
        return list[fromIndex + index]
    }

    override fun subList(fromIndex: Int, toIndex: Int): List<E> {
        Objects.checkFromToIndex(fromIndex, toIndex, size)
        // Offsets are added to this view's start, so nested views index the base list directly;
        // for example, start 2 with subList(1, 3) covers 3 to 5.
        return SubListView(list, fromIndex + this.fromIndex, this.fromIndex + toIndex)
    }
}
