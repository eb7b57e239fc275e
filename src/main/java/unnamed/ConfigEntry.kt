package unnamed

import kotlin.reflect.KProperty

/** A remote-config entry read as a delegated property of a [PreferenceOwner]. */
interface ConfigEntry {
    operator fun getValue(thisRef: PreferenceOwner, property: KProperty<*>): Any?
}
