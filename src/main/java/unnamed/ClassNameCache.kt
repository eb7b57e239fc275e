/*
 * Memoizes the JVM binary name of each Kotlin class in a concurrent map.
 */
package unnamed

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

object ClassNameCache {
    val cache = ConcurrentHashMap<KClass<*>, String>()

    operator fun get(type: KClass<*>): String {
        val cached = cache[type]
        // Racing callers may both store a value, but it is always the same name.
        if (cached == null) {
            val name = type.java.name
            cache[type] = name
            return name
        }
        return cached
    }
}
