package unnamed

/** One icon choice: its key, its name, whether it is the selected one, and its drawable. */
data class IconKeyOption(val key: String, val name: String, val selected: Boolean, val iconRes: Int)
