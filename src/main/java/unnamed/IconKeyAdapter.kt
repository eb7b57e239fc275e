package unnamed

/** Holds the icon options a selector shows; [setItems] replaces them with a new list. */
class IconKeyAdapter {
    var items: List<IconKeyOption> = emptyList()
        private set

    fun setItems(items: List<IconKeyOption>) {
        this.items = items
    }
}
