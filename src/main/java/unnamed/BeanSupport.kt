package unnamed

import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method

/** Reflection helpers for reading a class's JSON settings. */
object BeanSupport {
    /** Hands each no-argument method of an annotation's class to [consumer]. */
    @JvmStatic
    fun annotationMethods(type: Class<*>, consumer: (Method) -> Unit) {
        for (method in type.declaredMethods) {
            if (method.parameterTypes.isEmpty()) {
                consumer(method)
            }
        }
    }

    /** Hands each field declared by [type] to [consumer]. */
    @JvmStatic
    fun declaredFields(type: Class<*>, consumer: (Field) -> Unit) {
        for (field in type.declaredFields) {
            consumer(field)
        }
    }

    /** A Jackson JsonIgnore whose value() is true marks the field ignored. */
    @JvmStatic
    fun applyJsonIgnore(settings: FieldSettings, annotation: Annotation) {
        try {
            val value = annotation.annotationClass.java.getMethod("value").invoke(annotation)
            if (value == true) {
                settings.ignore = true
            }
        } catch (_: Exception) {
        }
    }

    /** Records the Kotlin class's creator: its declared constructor with the most parameters. */
    @JvmStatic
    fun readKotlinCreator(beanSettings: BeanSettings, type: Class<*>) {
        beanSettings.creatorConstructor = creator(type)
    }

    /** The creator's parameter names, or null when the class was compiled without them. */
    @JvmStatic
    fun kotlinParameterNames(type: Class<*>): Array<String>? {
        val parameters = creator(type)?.parameters ?: return null
        if (parameters.any { !it.isNamePresent }) {
            return null
        }
        return Array(parameters.size) { parameters[it].name }
    }

    private fun creator(type: Class<*>): Constructor<*>? =
        type.declaredConstructors.filter { !it.isSynthetic }.maxByOrNull { it.parameterTypes.size }

    @JvmStatic
    fun isRecord(type: Class<*>): Boolean = type.superclass?.name == "java.lang.Record"

    /**
     * The property name a getter stands for: "getName" and "isName" give "name"; a name whose
     * second letter is also upper case keeps its case ("getURL" gives "URL"). Other names are kept.
     */
    @JvmStatic
    fun getterName(method: Method, namingStrategy: String?): String {
        val name = method.name
        val prefix = when {
            name.length > 3 && name.startsWith("get") -> 3
            name.length > 2 && name.startsWith("is") -> 2
            else -> return name
        }
        val property = name.substring(prefix)
        if (property.length > 1 && property[0].isUpperCase() && property[1].isUpperCase()) {
            return property
        }
        return property[0].lowercaseChar() + property.substring(1)
    }
}
