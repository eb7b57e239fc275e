package unnamed

/** Told each value a task succeeds with. */
typealias FlowCallback = (Any?) -> Any?
