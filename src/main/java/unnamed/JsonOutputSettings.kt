package unnamed

/** How [DelegateHolder.serializeToString] writes: features, indent, line separator, nulls. */
class JsonOutputSettings(
    @JvmField val features: Long,
    @JvmField val indent: String?,
    @JvmField val lineSeparator: String?,
    @JvmField val serializeNulls: Boolean
)
