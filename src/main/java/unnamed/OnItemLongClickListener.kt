package unnamed

/** What the prompt grid reports when a card is held down: the item bound to that card. */
fun interface OnItemLongClickListener {
    fun onItemLongClick(item: Any?)
}
