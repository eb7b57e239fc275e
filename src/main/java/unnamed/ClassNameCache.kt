package unnamed

import java.util.concurrent.ConcurrentHashMap

object ClassNameCache {
    val cache = ConcurrentHashMap<u92<*>, String>()

    operator fun get(type: u92<*>): String {
        val cached = cache[type]
        // Concurrent misses may both compute and store; the last write wins.
        if (cached == null) {
            val name = j33.y(type).name
            cache[type] = name
            return name
        }
        return cached
    }
}
