package unnamed

/** The delegated property a config entry is bound to. */
typealias PropertyRef = kotlin.reflect.KProperty<*>
