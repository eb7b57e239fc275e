/*
 * Serializer for a type that has no values: it reuses the library's descriptor for Nothing, while
 * encoding and decoding always throw SerializationException, because no instance exists to write
 * or produce.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object NothingSerializer : KSerializer<Nothing> {
    override val descriptor = kotlinx.serialization.builtins.NothingSerializer().descriptor
    override fun serialize(encoder: Encoder, value: Nothing) = throw SerializationException("'kotlin.Nothing' cannot be serialized")
    override fun deserialize(decoder: Decoder): Nothing = throw SerializationException("'kotlin.Nothing' does not have instances")
}
