package unnamed

/** A listener with the key it listens to; DispatchRunnable2 kind 15 hands it a list for that key. */
open class ListenerHolder(val listener: Any?, val key: Any?)
