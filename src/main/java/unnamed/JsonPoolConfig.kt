package unnamed

object JsonPoolConfig {
    // Falls back to 1 shl 21 when the property is missing or not a number
    @JvmField
    val JSON_POOL_SIZE: Int = runCatching {
        // 1 shl 21 is 2,097,152; any exception here also gives that value.
        System.getProperty("kotlinx.serialization.json.pool.size").toIntOrNull()
    }.getOrElse { null } ?: (1 shl 21)
}
