package unnamed

/** One choice: its key, its name and whether it is the selected one. */
data class KeyOption(val key: String, val name: String, val selected: Boolean)
