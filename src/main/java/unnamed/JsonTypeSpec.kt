package unnamed

import kotlin.reflect.KClass

/** Marks how a class is written as JSON; empty values leave a setting unset. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS, AnnotationTarget.ANNOTATION_CLASS)
annotation class JsonTypeSpec(
    val typeKey: String = "",
    val typeName: String = "",
    val seeAlso: Array<KClass<*>> = [],
    val serializeFeatures: Array<WriterFeature> = [],
    val naming: PropertyNaming = PropertyNaming.CamelCase,
    val ignores: Array<String> = [],
    val includes: Array<String> = [],
    val orders: Array<String> = [],
    val serializer: KClass<*> = Void::class,
    val serializeFilters: Array<KClass<*>> = [],
    val format: String = "",
    val locale: String = "",
    val alphabetic: Boolean = true,
    val writeEnumAsJavaBean: Boolean = false
)
