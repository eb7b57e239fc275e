/*
 * Property reference whose get ignores the stored name and returns the receiver's simple class
 * name.
 */
package unnamed

import kotlin.jvm.internal.PropertyReference0Impl

class SimpleNameProperty(
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : PropertyReference0Impl(
    receiver,
    owner,
    name,
    signature,
    flags
) {
    override fun get(): Any? {
        return receiver::class.java.simpleName
    }
}
