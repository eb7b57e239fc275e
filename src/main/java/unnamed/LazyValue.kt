package unnamed

/**
 * A value computed by [initializer] on the first read, under this object's monitor, so it is
 * computed once even when threads race; the initializer is dropped afterwards.
 */
class LazyValue(initializer: () -> Any?) : Lazy<Any?> {
    private var initializer: (() -> Any?)? = initializer
    private var computed = false
    private var stored: Any? = null

    override val value: Any?
        get() = synchronized(this) {
            if (!computed) {
                stored = initializer!!()
                computed = true
                initializer = null
            }
            stored
        }

    override fun isInitialized(): Boolean = synchronized(this) { computed }

    override fun toString(): String = if (isInitialized()) value.toString() else "Lazy value not initialized yet."
}
