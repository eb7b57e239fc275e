/*
 * A read-only Map that also exposes an untyped value through g().
 */
package unnamed

interface ObjectMap<K, V> : Map<K, V> {
    fun g(): Any?
}
