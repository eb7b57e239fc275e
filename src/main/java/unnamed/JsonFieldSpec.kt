package unnamed

import kotlin.reflect.KClass

/** Marks how a field or getter is written as JSON; empty strings and 0 leave a setting unset. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.ANNOTATION_CLASS)
annotation class JsonFieldSpec(
    val name: String = "",
    val ordinal: Int = 0,
    val format: String = "",
    val label: String = "",
    val defaultValue: String = "",
    val serialize: Boolean = true,
    val unwrapped: Boolean = false,
    val value: Boolean = false,
    val jsonDirect: Boolean = false,
    val serializeFeatures: Array<WriterFeature> = [],
    val writeUsing: KClass<*> = Void::class,
    val serializeUsing: KClass<*> = Void::class
)
