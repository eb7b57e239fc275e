/*
 * Walks the entries of a ViewCollection's items by position and allows removal during iteration by
 * marking slots instead of shifting them.
 */
package unnamed

class ItemIterator(val list: ViewCollection) : MutableIterator<ViewBase> {
    var canRemove = false
    var index = -1

    override fun hasNext(): Boolean = index + 1 < list.items.size()

    override fun next(): ViewBase {
        if (!hasNext()) throw NoSuchElementException()
        canRemove = true
        return list.items.valueAt(++index) as ViewBase
    }

    override fun remove() {
        if (!canRemove) throw IllegalStateException("You must call next() before you can remove an element")
        val items = list.items
        (items.valueAt(index) as ViewBase).app = null
        val values = items.values
        // A slot that already holds the shared marker is left alone, so garbage is set only when a
        // live entry is removed.
        if (values[index] !== ClickBinder.removedMarker) {
            values[index] = ClickBinder.removedMarker
            items.garbage = true
        }
        index--
        canRemove = false
    }
}
