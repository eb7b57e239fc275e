package unnamed

/**
 * What a list reports when a row is tapped: the item bound to that row. The category, chat-setting
 * and prompt lists take one; the screens implement it.
 */
fun interface OnDataClickListener {
    fun onDataClick(data: Any)
}
