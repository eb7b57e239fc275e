/*
 * A coroutine context element that links ChannelContext instances into a parent chain. All
 * elements share one key, so a nested element replaces its parent in the context, and the parent
 * link keeps the chain. checkNotNested walks the chain by identity and throws when an instance
 * repeats.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class DataStoreContextElement(
    val parent: DataStoreContextElement?,
    val instance: ChannelContext
) : CoroutineContext.Element {

    override val key: CoroutineContext.Key<*>
        get() = Logger2.CONTEXT_KEY

    fun checkNotNested(candidate: ChannelContext) {
        if (instance === candidate) {
            throw IllegalStateException(
                """Calling updateData inside updateData on the same DataStore instance is not supported
since updates made in the parent updateData call will not be visible to the nested
updateData call. See https://issuetracker.google.com/issues/241760537 for details."""
            )
        }
        parent?.checkNotNested(candidate)
    }

}
