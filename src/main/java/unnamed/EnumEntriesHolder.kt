package unnamed

import java.io.Serializable

/** Serialization holder that restores enum entries from their enum class. */
internal class EnumEntriesHolder<T : Enum<T>>(entries: Array<T>) : Serializable {

    private val type = entries::class.java.componentType!!

    /**
     * Only the enum class is kept, and deserialization rebuilds the entries from its constants.
     */
    private fun readResolve(): Any = (type.enumConstants as Array<T>).toEnumEntries()

    companion object {
        private const val serialVersionUID: Long = 0L
    }
}
