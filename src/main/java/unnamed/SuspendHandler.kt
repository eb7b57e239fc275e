package unnamed

/** A handler SwitchedInitializer branch 28 subscribes to DispatchedEvent: its arity, completion and kind. */
class SuspendHandler(val arity: Int, val completion: Any?, val kind: Int)
