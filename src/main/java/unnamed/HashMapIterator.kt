/*
 * Iterates a HashMapStorage by slot index and returns entries, keys or values for kind 0, 1 or any
 * other value. The constructor snapshots modCount and calls advance before the first next. Every
 * next checks for modification and bounds, records the slot in lastIndex, then calls advance
 * again.
 */
package unnamed

class HashMapIterator(map: HashMapStorage, val kind: Int) :
    MapIteratorBase(0), MutableIterator<Any?> {

    init {
        this.map = map
        this.lastIndex = -1
        this.expectedModCount = map.modCount
        advance()
    }

    override fun next(): Any? = when (kind) {
        0 -> {
            checkForModification()
            if (nextIndex >= map.size) throw NoSuchElementException()
            val idx = nextIndex++
            lastIndex = idx
            // The entry is bound to the map and index, not to a copied key and value.
            val entry = BackingMapEntry(map, idx)
            advance()
            entry
        }
        1 -> {
            checkForModification()
            if (nextIndex >= map.size) throw NoSuchElementException()
            val idx = nextIndex++
            lastIndex = idx
            val value = map.keys[idx]
            advance()
            value
        }
        else -> {
            checkForModification()
            if (nextIndex >= map.size) throw NoSuchElementException()
            val idx = nextIndex++
            lastIndex = idx
            val value = map.values!![lastIndex]
            advance()
            value
        }
    }

}
