package unnamed

/** The handler SwitchedInitializer's else branch subscribes to DispatchedEvent: its arity, completion and kind. */
class SuspendCallback(val arity: Int, val completion: Any?, val kind: Int)
