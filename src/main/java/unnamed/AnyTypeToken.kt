package unnamed

/**
 * Concrete subclass that fixes pp4's type argument to Any.
 */
class AnyTypeToken : pp4<Any>()
