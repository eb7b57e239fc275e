/*
 * Implements navigation argument types for boolean, float, integer, long, reference and string,
 * chosen by type. It reads and writes these values in a Bundle and converts them to and from route
 * strings. get calls throwMissingValue when a value can't be read as its type; only boolean and
 * string return null for an absent or null key.
 */
package unnamed

import android.os.Bundle

class PrimitiveNavType(
    isNullableAllowed: Boolean,
    val type: Int
) : NavTypeBase<Any?>(isNullableAllowed) {

    /**
     * Type codes 0 to 4 map to named types; any other code acts as string in name, get, put and
     * parseValue.
     */
    override val name: String
        get() = when (this.type) {
            0 -> "boolean"
            1 -> "float"
            2 -> "integer"
            3 -> "long"
            4 -> "reference"
            else -> "string"
        }

    override fun get(bundle: Bundle, key: String): Any? {
        return when (this.type) {
            0 -> if (bundle.hasKey(key) && !bundle.isNullValue(key)) {
                val value = bundle.getBoolean(key, false)
                // getBoolean returns its default when the stored value isn't a Boolean. So false
                // under default false but true under default true means a mismatched type, while a
                // stored false gives false both times.
                if (!value && bundle.getBoolean(key, true)) {
                    ViewModelScopes.throwMissingValue(key)
                    throw NullPointerException()
                }
                value
            } else null
            1 -> {
                val value = bundle.getFloat(key, Float.MIN_VALUE)
                // Two reads with opposite defaults: only when both return their defaults is no
                // float present, and that includes an absent key. A stored Float.MIN_VALUE passes,
                // because the second read returns it rather than MAX_VALUE.
                if (value == Float.MIN_VALUE && bundle.getFloat(key, Float.MAX_VALUE) == Float.MAX_VALUE) {
                    ViewModelScopes.throwMissingValue(key)
                    throw NullPointerException()
                }
                value
            }
            2 -> readValue(bundle, key)
            3 -> {
                val value = bundle.getLong(key, Long.MIN_VALUE)
                if (value == Long.MIN_VALUE && bundle.getLong(key, Long.MAX_VALUE) == Long.MAX_VALUE) {
                    ViewModelScopes.throwMissingValue(key)
                    throw NullPointerException()
                }
                value
            }
            4 -> readValue(bundle, key)
            else -> if (bundle.hasKey(key) && !bundle.isNullValue(key)) {
                bundle.getString(key)
                    ?: run { ViewModelScopes.throwMissingValue(key); throw NullPointerException() }
            } else null
        }
    }
    override fun put(
        bundle: Bundle,
        key: String,
        value: Any?
    ) {
        when (this.type) {
            0 -> bundle.putBoolean(
                key,
                value as Boolean
            )
            1 -> bundle.putFloat(
                key,
                (value as Number).toFloat()
            )
            2 -> bundle.putInt(
                key,
                (value as Number).toInt()
            )
            3 -> bundle.putLong(
                key,
                (value as Number).toLong()
            )
            // References are stored as plain ints, the same as integers.
            4 -> bundle.putInt(
                key,
                (value as Number).toInt()
            )
            else -> {
                val stringValue = value as String?
                if (stringValue != null) {
                    bundle.putString(key, stringValue)
                } else {
                    // A null string is written with BundleUtils.putNull rather than being skipped.
                    BundleUtils.putNull(bundle, key)
                }
            }
        }
    }

    override fun parseValue(
        value: String
    ): Any? {
        when (this.type) {
            0 -> {
                if (value == "true") {
                    return true
                }
                if (value != "false") {
                    throw IllegalArgumentException("A boolean NavType only accepts \"true\" or \"false\" values.")
                }
                return false
            }
            1 -> return value.toFloat()
            2 -> {
                // Hex is accepted only with a lowercase 0x prefix: "0x1F" gives 31, while "0X1F"
                // goes to toInt and throws NumberFormatException.
                return if (value.startsWith("0x")) {
                    value.substring(2).toInt(16)
                } else {
                    value.toInt()
                }
            }
            3 -> {
                var trimmed: String = value
                // A trailing L is dropped before parsing: "0x10L" becomes "0x10" and parses as 16,
                // and "123L" gives 123.
                if (value.endsWith("L")) {
                    trimmed = value.substring(0, value.length - 1)
                }
                return if (value.startsWith("0x")) {
                    trimmed.substring(2).toLong(16)
                } else {
                    trimmed.toLong()
                }
            }
            4 -> {
                return if (value.startsWith("0x")) {
                    value.substring(2).toInt(16)
                } else {
                    value.toInt()
                }
            }
            else -> return if (value == "null") null else value
        }
    }

    override fun serializeAsValue(
        value: Any?
    ): String {
        when (this.type) {
            // Only the string type is overridden here. Non-null text is path-segment encoded; null
            // text or a null encoding becomes the literal "null", which parseValue turns back into
            // null.
            5 -> {
                val text = value as String?
                if (text != null) {
                    val encoded = ValueParser.encodePathSegment(text)
                    if (encoded != null) {
                        return encoded
                    }
                }
                return "null"
            }
            else -> return super.serializeAsValue(value)
        }
    }
}
