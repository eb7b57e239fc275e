package unnamed

/** A result kept to be handed back on every later request. */
class StoredResult(@JvmField val value: Any?)
