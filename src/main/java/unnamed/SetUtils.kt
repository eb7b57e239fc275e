/*
 * Wraps Collections.singleton to give an immutable one-element set, which may also hold null.
 */
package unnamed

import java.util.Collections

open class SetUtils {
    constructor()

    constructor(ignored: Int)

    companion object {
        @JvmStatic
        fun singletonSet(element: Any?): Set<*> {
            return Collections.singleton(element)
        }
    }
}
