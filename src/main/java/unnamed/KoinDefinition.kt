package unnamed

/**
 * Pairs a module with a factory of R. Equality compares both fields.
 */
data class KoinDefinition<R>(
    val module: vw2,
    val factory: i74<R>
)
