package unnamed

/**
 * Type reference capturing [Any].
 */
class AnySerializer : TypeReference2<Any>()
