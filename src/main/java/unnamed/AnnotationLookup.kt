package unnamed

import java.lang.reflect.AnnotatedElement

/** Annotation reading for the JSON writer. */
object AnnotationLookup {
    /** The annotations on [element]. */
    @JvmStatic
    fun getAnnotations(element: AnnotatedElement): Array<Annotation> = element.annotations

    /**
     * [annotation] itself when it is of [type], else a [type] annotation on the annotation's own
     * class (a meta-annotation), else null.
     */
    @JvmStatic
    fun findAnnotation(annotation: Annotation, type: Class<out Annotation>): Annotation? {
        val annotationType = annotation.annotationClass.java
        if (annotationType == type) {
            return annotation
        }
        return annotationType.getAnnotation(type)
    }
}
