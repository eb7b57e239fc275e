package unnamed

/** An item of a clickable list adapter; any value the list holds. */
typealias AdapterItem = Any
