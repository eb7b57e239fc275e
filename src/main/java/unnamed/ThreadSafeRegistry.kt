/*
 * Holds one process-wide synchronized set. Iterating it still needs a lock on the set.
 */
package unnamed

import java.util.Collections
import java.util.HashSet

public abstract class ThreadSafeRegistry {
    public companion object {
        @JvmField
        public val registry: MutableSet<Any?> = Collections.synchronizedSet<Any?>(HashSet<Any?>())
    }
}
