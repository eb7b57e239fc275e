package unnamed

/**
 * What the annotations of one field or getter say about writing it as JSON. Empty strings and 0
 * mean "not set".
 */
class FieldSettings {
    @JvmField var name: String? = null
    @JvmField var format: String? = null
    @JvmField var label: String? = null
    @JvmField var defaultValue: String? = null
    @JvmField var ordinal: Int = 0
    @JvmField var features: Long = 0L
    @JvmField var ignore: Boolean = false
    @JvmField var hasMixIn: Boolean = false
    @JvmField var writeUsing: Class<*>? = null
}
