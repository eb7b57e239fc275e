package unnamed

/**
 * A concrete subclass fixes TypeCapture's argument to Any in the class's superclass signature.
 */
class ObjectPlaceholder : TypeCapture<Any>()
