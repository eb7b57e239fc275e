package unnamed

import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.reflect.KProperty

/** Helpers the compiled Kotlin code calls. */
object HashUtils2 {
    /** The reference to a delegated property, as Kotlin builds it for a `by` delegate. */
    @JvmStatic
    fun createProperty(owner: Class<*>, name: String, signature: String, flags: Int): KProperty<*> =
        PropertyReference1Impl(owner, name, signature, flags)

    /** [prefix] followed by [value]. */
    @JvmStatic
    fun concat(value: Long, prefix: String): String = prefix + value
}
