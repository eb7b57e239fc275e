package unnamed

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** Delegate that is named after the property it is bound to. */
public class NamedPropertyDelegate : ReadOnlyProperty<Any?, Nothing>, Named {
    public lateinit var property: KProperty<*>
    /**
     * Reading name before property is assigned throws, because property is lateinit.
     */
    override fun getName(): String = property.name

    /**
     * Always throws, so this delegate is only usable for its name and never yields a value.
     */
    override operator fun getValue(
        thisRef: Any?,
        property: KProperty<*>
    ): Nothing {
        throw NullPointerException()
    }
}
