package unnamed

import java.lang.reflect.Field

/**
 * Finds the field a getter stands for (named as the property, the getter, or the property with its
 * first letter's case flipped) and applies that field's annotations to the getter's [settings].
 */
class FieldAnnotationMatcher(
    @JvmField val holder: DelegateHolder,
    @JvmField val propertyName: String,
    @JvmField val methodName: String,
    @JvmField val alternateName: String?,
    @JvmField val settings: FieldSettings,
    @JvmField val beanSettings: BeanSettings,
    @JvmField val methodClass: Class<*>
) : (Field) -> Unit {
    override fun invoke(field: Field) {
        val name = field.name
        if (name == propertyName || name == methodName || (alternateName != null && name == alternateName)) {
            holder.applyFieldAnnotations(settings, methodClass, field)
        }
    }
}
