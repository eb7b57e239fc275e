package unnamed

/** What a [Configurer] fills: a map from model classes to the encoders that write them. */
interface EncoderRegistry {
    fun registerEncoder(type: Class<*>, encoder: Any): EncoderRegistry
}
