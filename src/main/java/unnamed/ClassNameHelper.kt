package unnamed

import kotlin.reflect.KClass

/**
 * Holds no state; constructing it only touches the class's simple name.
 */
class ClassNameHelper(clazz: KClass<*>) {
    init {
        // The simple name is resolved but not kept.
        clazz.java.simpleName
    }
}
