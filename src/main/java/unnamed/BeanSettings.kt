package unnamed

import java.lang.reflect.Constructor
import java.util.Locale

/** What the annotations of one class say about writing it as JSON. */
class BeanSettings {
    @JvmField var typeKey: String? = null
    @JvmField var typeName: String? = null
    @JvmField var seeAlso: Array<Class<*>>? = null
    @JvmField var seeAlsoNames: Array<String?>? = null
    @JvmField var writerFeatures: Long = 0L
    @JvmField var writerName: String? = null
    @JvmField var namingStrategy: String? = null
    @JvmField var ignores: Array<String>? = null
    @JvmField var includes: Array<String>? = null
    @JvmField var orders: Array<String>? = null
    @JvmField var serializer: Class<*>? = null
    @JvmField var serializeFilters: Array<Class<*>>? = null
    @JvmField var format: String? = null
    @JvmField var locale: Locale? = null
    @JvmField var alphabetic: Boolean = true
    @JvmField var writeEnumAsJavaBean: Boolean = false
    @JvmField var mixIn: Boolean = false
    @JvmField var kotlinClass: Boolean = false
    @JvmField var creatorConstructor: Constructor<*>? = null
    @JvmField var creatorParameterNames: Array<String>? = null
}
