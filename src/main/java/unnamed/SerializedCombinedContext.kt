/*
 * Serialized form of a combined coroutine context. On deserialization, readResolve rebuilds it by
 * adding each stored element, in order, to an empty context.
 */
package unnamed

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class SerializedCombinedContext(val elements: Array<out CoroutineContext>) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 0
    }

    private fun readResolve(): Any {
        var result: CoroutineContext = EmptyCoroutineContext
        elements.forEach { e ->
            result = result + e
        }
        return result
    }
}
