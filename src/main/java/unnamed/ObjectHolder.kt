package unnamed

/**
 * An empty subclass that fixes the TypeReference type argument to Any.
 */
class ObjectHolder : TypeReference<Any>()
