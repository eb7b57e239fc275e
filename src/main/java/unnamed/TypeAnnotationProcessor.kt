package unnamed

import java.lang.reflect.Method

/**
 * Reads one member of a class's Jackson annotation into [beanSettings]. Kind 0: JsonTypeName,
 * 1: JsonFormat, 6: JsonSerialize, 7: JsonIgnoreProperties, 8: JsonSubTypes, 9: JsonTypeInfo,
 * 10: JsonPropertyOrder.
 */
class TypeAnnotationProcessor(
    @JvmField val holder: DelegateHolder?,
    @JvmField val annotation: Annotation,
    @JvmField val beanSettings: BeanSettings,
    @JvmField val kind: Int
) : (Method) -> Unit {
    constructor(annotation: Annotation, beanSettings: BeanSettings, kind: Int) : this(null, annotation, beanSettings, kind)

    override fun invoke(method: Method) {
        val value = try {
            method.invoke(annotation)
        } catch (_: Exception) {
            return
        } ?: return
        when (kind) {
            0 -> if (method.name == "value" && (value as String).isNotEmpty()) beanSettings.typeName = value
            1 -> if (method.name == "pattern" && (value as String).isNotEmpty()) beanSettings.format = value
            6 -> if (method.name == "using") {
                val writer = DelegateHolder.validSerializerClass(value as Class<*>)
                if (writer != null) beanSettings.serializer = writer
            }
            7 -> if (method.name == "value") {
                val names = value as Array<*>
                if (names.isNotEmpty()) beanSettings.ignores = Array(names.size) { names[it] as String }
            }
            // Each subtype annotation gives a seeAlso class and its type name.
            8 -> if (method.name == "value") {
                val types = value as Array<*>
                if (types.isNotEmpty()) {
                    beanSettings.seeAlso = Array(types.size) { member(types[it], "value") as Class<*> }
                    beanSettings.seeAlsoNames = Array(types.size) { member(types[it], "name") as String? }
                }
            }
            9 -> if (method.name == "property" && (value as String).isNotEmpty()) beanSettings.typeKey = value
            10 -> when (method.name) {
                "value" -> {
                    val names = value as Array<*>
                    if (names.isNotEmpty()) beanSettings.orders = Array(names.size) { names[it] as String }
                }
                "alphabetic" -> if (value == false) beanSettings.alphabetic = false
            }
        }
    }

    private fun member(annotation: Any?, name: String): Any? =
        (annotation as Annotation).annotationClass.java.getMethod(name).invoke(annotation)
}
