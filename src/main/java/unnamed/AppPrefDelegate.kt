/*
 * Base delegate whose reads and writes go straight to the owner's preferences on every access,
 * with the owner cast to PrefModel; subclasses supply the conversion and an optional explicit
 * name.
 */
package unnamed

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

abstract class AppPrefDelegate<T> : ReadWriteProperty<Any?, T>, Named {

    lateinit var property: KProperty<*>

    abstract fun defaultName(): String?

    fun bindProperty(thisRef: PrefModel, property: KProperty<*>) {
        // Needed before getName can fall back to property.name, because reading the unset lateinit
        // field throws.
        this.property = property
        thisRef.objects[property.name] = this
    }

    abstract fun computeValue(property: KProperty<*>, prefs: SharedPreferencesWrapper): T

    abstract fun storeValue(property: KProperty<*>, value: T, prefs: SharedPreferencesWrapper)

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return computeValue(property, (thisRef as PrefModel).preferences())
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        storeValue(property, value, (thisRef as PrefModel).preferences())
    }

    // Falls back to the bound property's name when no explicit name is given
    override fun getName(): String = defaultName() ?: property.name
}
