package unnamed

/** Holds the options a selector shows; [setItems] replaces them with a new list. */
class KeyAdapter {
    var items: List<KeyOption> = emptyList()
        private set

    fun setItems(items: List<KeyOption>) {
        this.items = items
    }
}
