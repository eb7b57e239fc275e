package unnamed

/** A preference key, compared by name. */
data class PrefKey(val name: String)
