/*
 * Fills zn2's hooks with LinkedHashMap. Building starts from an empty map, or from a copy of an
 * existing map, and the builder itself is returned as the result without copying.
 */
package unnamed

import java.util.LinkedHashMap

/** Serializer for [LinkedHashMap] with string keys. */
internal class LinkedHashMapSerializer(
    valueSerializer: pa2,
) : zn2(
    valueSerializer,
) {
    val descriptor: gf2 = gf2(fd4.b, valueSerializer.d())

    override fun d(): f14 = descriptor

    override fun e(): Any = LinkedHashMap<Any?, Any?>()

    /**
     * Twice the entry count, so 3 entries give 6.
     */
    override fun f(builder: Any?): Int = (builder as LinkedHashMap<*, *>).size * 2

    override fun g(collection: Any?): Iterator<*> = (collection as Map<*, *>).entries.iterator()

    override fun h(collection: Any?): Int = (collection as Map<*, *>).size

    override fun k(collection: Any?): Any = LinkedHashMap<Any?, Any?>(collection as Map<*, *>)

    override fun l(builder: Any?): Any = builder as LinkedHashMap<*, *>
}
