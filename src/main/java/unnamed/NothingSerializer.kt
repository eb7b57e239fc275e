package unnamed

/**
 * Both methods always throw, because no value of Nothing can exist.
 */
internal object NothingSerializer : KSerializer<Nothing> {
    override val descriptor = NothingDescriptor
    override fun serialize(encoder: Encoder, value: Nothing) = throw SerializationException("'kotlin.Nothing' cannot be serialized")
    override fun deserialize(decoder: Decoder): Nothing = throw SerializationException("'kotlin.Nothing' does not have instances")
}
