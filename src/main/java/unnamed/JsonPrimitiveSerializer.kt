/*
 * Serializer for JSON primitives that works only with a JSON decoder or encoder. Decoding reads a
 * whole JSON element and rejects any non-primitive with a decoding exception at position -1.
 * Encoding sends the null value to the null serializer, and every other primitive, cast as a
 * literal, to the literal serializer.
 */
package unnamed

object JsonPrimitiveSerializer : KSerializerBase<JsonPrimitiveValue> {
    override val descriptor: SerialDescriptor =
        CoroutineUtils.buildSerialDescriptor("kotlinx.serialization.json.JsonPrimitive", SerialKinds.primitive, arrayOf(), LambdaSwitch(5))

    override fun deserialize(decoder: DecoderBase): JsonPrimitiveValue {
        val e = IconCompatHelper.asJsonDecoder(decoder).decodeJsonElement()
        if (e !is JsonPrimitiveValue) throw JsonExceptions.createDecodingException(-1, e.toString(), "Unexpected JSON element, expected JsonPrimitive, had ${e::class}")
        return e
    }

    override fun serialize(encoder: EncoderBase, value: JsonPrimitiveValue) {
        IconCompatHelper.verifyEncoder(encoder)
        if (value is JsonNullValue) encoder.encodeSerializableValue(JsonNullValueSerializer, JsonNullValue) else encoder.encodeSerializableValue(JsonLiteralValueSerializer, value as JsonLiteralValue)
    }
}
