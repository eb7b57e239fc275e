package unnamed

/** Preferences being edited: a map from key to value. */
class MutablePrefs(private val values: MutableMap<PrefKey, Any?> = LinkedHashMap()) {
    /** A copy, so entries can be set or removed while it is iterated. */
    fun asMap(): Map<PrefKey, Any?> = LinkedHashMap(values)

    operator fun set(key: PrefKey, value: Any?) {
        values[key] = value
    }

    fun remove(key: PrefKey): Any? = values.remove(key)
}
