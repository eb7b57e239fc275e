/*
 * Computes a value on first read from a stored initializer and caches it, using a marker object to
 * tell an unread value from a cached null.
 */
package unnamed

import java.io.InvalidObjectException
import java.io.ObjectInputStream

 class LazyValue2  : LazyValueSource, java.io.Serializable {

    var initializer: (() -> Any?)? = null
    var _value: Any? = UninitializedMarker

    override val value: Any?
        get() {
            if(_value === UninitializedMarker) {
                // Lazy value has not been initialized yet, so use initializer
                _value = initializer!!()
                // Clearing the initializer releases whatever it captured; later reads return the
                // cached value.
                initializer = null
            }
            return _value
        }

    override fun toString() = if (_value !== UninitializedMarker) value.toString() else "Lazy value not initialized yet."

    private fun readObject(stream: ObjectInputStream): Unit {
        throw InvalidObjectException("Deserialization is supported via proxy only")
    }

    /**
     * Serializing forces initialization and writes a SerializedValue proxy, which is why
     * readObject rejects direct deserialization.
     */
    private fun writeReplace(): Any = SerializedValue(value)
}
