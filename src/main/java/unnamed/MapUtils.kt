package unnamed

/** Map helpers the compiled Kotlin code calls. */
object MapUtils {
    /** The value for [key]; throws NoSuchElementException when [map] has no such key. */
    @JvmStatic
    fun <K, V> getValue(key: K, map: Map<K, V>): V = map.getValue(key)

    /** The shared empty map. */
    @JvmStatic
    fun <K, V> emptyMap(): Map<K, V> = kotlin.collections.emptyMap()
}
