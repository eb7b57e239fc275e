/*
 * Wraps a serializer of non-null values so that null can also be written and read. A null goes
 * through the encoder's null path, and when reading, the decoded not-null mark decides whether the
 * inner serializer runs.
 */
package unnamed

/**
 * A class that provides serializer for nullable types only.
 */
class NullableSerializer<T : Any>(val serializer: KSerializerBase<T>) : KSerializerBase<T?> {
    override val descriptor: SerialDescriptor = SerialDescriptor2(serializer.descriptor)

    override fun serialize(encoder: EncoderBase, value: T?) {
        if (value != null) {
            encoder.encodeSerializableValue(serializer, value)
        } else {
            encoder.encodeNull()
        }
    }

    override fun deserialize(decoder: DecoderBase): T? {
        return if (decoder.decodeNotNullMark()) {
            decoder.decodeSerializableValue(serializer)
        } else {
            null
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Two wrappers are equal only when their classes match exactly and their wrapped
        // serializers are equal, and hashCode follows the same wrapped serializer.
        if (other == null || other::class != NullableSerializer::class) return false
        other as NullableSerializer<*>

        return serializer == other.serializer
    }

    override fun hashCode(): Int {
        return serializer.hashCode()
    }
}
