package unnamed

import java.lang.reflect.Method

/**
 * Reads one member of a field's annotation into [settings]. Kind 0: Jackson JsonFormat, 6: Jackson
 * JsonSerialize, 7: the app's own field annotation ("w22"), 8: Jackson JsonProperty.
 */
class FieldAnnotationProcessor(
    @JvmField val holder: DelegateHolder?,
    @JvmField val annotation: Annotation,
    @JvmField val settings: FieldSettings,
    @JvmField val kind: Int
) : (Method) -> Unit {
    constructor(kind: Int, annotation: Annotation, settings: FieldSettings) : this(null, annotation, settings, kind)

    override fun invoke(method: Method) {
        val value = try {
            method.invoke(annotation)
        } catch (_: Exception) {
            return
        } ?: return
        when (kind) {
            0 -> when (method.name) {
                "pattern" -> DelegateHolder.applyDateFormat(settings, value as String)
                "shape" -> if (value.toString() == "NUMBER") settings.format = "millis"
            }
            6 -> if (method.name == "using") {
                val writer = DelegateHolder.validSerializerClass(value as Class<*>)
                if (writer != null) settings.writeUsing = writer
            }
            7 -> when (method.name) {
                "name" -> if ((value as String).isNotEmpty()) settings.name = value
                "format" -> DelegateHolder.applyDateFormat(settings, value as String)
                "label" -> if ((value as String).isNotEmpty()) settings.label = value
                "defaultValue" -> if ((value as String).isNotEmpty()) settings.defaultValue = value
                "serialize" -> if (value == false) settings.ignore = true
                "ordinal" -> if (value != 0) settings.ordinal = value as Int
                "serializeUsing" -> {
                    val writer = DelegateHolder.validSerializerClass(value as Class<*>)
                    if (writer != null) settings.writeUsing = writer
                }
                "serialzeFeatures", "serializeFeatures" -> {
                    @Suppress("UNCHECKED_CAST")
                    DelegateHolder.applyFeatures(settings, value as Array<Enum<*>>)
                }
            }
            8 -> when (method.name) {
                "value" -> if ((value as String).isNotEmpty()) settings.name = value
                // A write-only property is never written out.
                "access" -> if (value.toString() == "WRITE_ONLY") settings.ignore = true
            }
        }
    }
}
