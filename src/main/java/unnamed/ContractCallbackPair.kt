package unnamed

/**
 * Pairs a contract with its callback; both are fixed at construction.
 */
class ContractCallbackPair(
    val contract: q6<*, *>,
    val callback: o6<*>
)
