/*
 * Holds a keyed, named entry with a checked flag.
 */
package unnamed

data class ListItem(val key: String, val name: String, val checked: Boolean) {
    override fun toString(): String = "Item(key=$key, name=$name, checked=$checked)"
}
