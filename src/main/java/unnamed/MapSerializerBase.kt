/*
 * Encodes and decodes maps as a flat run of alternating key and value elements, with keys going
 * through KeySerializer and values through the supplied value serializer. serialize walks the
 * entries in iteration order, and readElement handles one key index together with the value that
 * must follow it.
 */
package unnamed

 abstract class MapSerializerBase(val valueSerializer: ElementSerializer) : AbstractSerializer() {
    final override fun serialize(encoder: EncoderBase, value: Any?) {
        sizeOf(value)

        val descriptor = (this as MapSerializerImpl).descriptor
        val composite = encoder.beginStructure(descriptor)
        val iterator = entryIterator(value)
        // Indices alternate key, value: two entries use 0 and 1 for the first pair and 2 and 3 for
        // the second.
        var i = 0
        while (iterator.hasNext()) {
            val entry = iterator.next() as Map.Entry<*, *>
            val entryKey = entry.key
            val entryValue = entry.value
            composite.encodeSerializableElement(descriptor, i++, KeySerializer, entryKey)

            composite.encodeSerializableElement(
                descriptor,
                i++,
                this.valueSerializer,
                entryValue
            )
        }
        composite.endStructure(descriptor)
    }

    final override fun readElement(decoder: kotlinx.serialization.encoding.CompositeDecoder, index: Int, builder: Any?) {
        val map = builder as MutableMap<Any?, Any?>
        val descriptor = (this as MapSerializerImpl).descriptor
        val key = decoder.decodeSerializableElement(descriptor, index, KeySerializer, null)

        val vi = decoder.decodeElementIndex(descriptor)
        // A value index other than index + 1, such as a key at 4 with its value reported at 7,
        // fails with IllegalArgumentException.
        require(vi == index + 1) {
            buildMessage(
                index,
                vi,
                "Value must follow key in a map, index for key: ",
                ", returned index for value: "
            )
        }
        val previousValue: Any?
        if (map.containsKey(key) && !(this.valueSerializer.descriptor.kind is UnmergeableKind)) {
            previousValue = key.getPreviousValue(map)
            map[key] =
                decoder.decodeSerializableElement(descriptor, vi, this.valueSerializer, previousValue)
        } else {
            previousValue = null
            map[key] =
                decoder.decodeSerializableElement(descriptor, vi, this.valueSerializer, previousValue)
        }
    }
}
