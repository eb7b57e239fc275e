package unnamed

/** A buffer that holds at most [capacity] items; adding to a full buffer drops the item. */
class SizedBuffer(@JvmField val capacity: Int) {
    private val items = ArrayList<Any?>(capacity)

    fun add(item: Any?): Boolean = items.size < capacity && items.add(item)

    fun poll(): Any? = if (items.isEmpty()) null else items.removeAt(items.size - 1)
}
