package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

// Stores the current version in counterRef, emits key and, if notify is set, updates the cache
suspend fun processingSuspendLambda(
    scope: FlowCollector<Any?>,
    owner: DataStoreInstance,
    counterRef: Ref.IntRef,
    key: Any?,
    notify: Boolean
) {
    // The version is awaited before emitting, so counterRef holds it when collectors see key.
    counterRef.element = (owner.getVersionProvider().await() as Number).toInt()
    scope.emit(key)
    if (notify) {
        // The entry is keyed by key's hash code; a null key hashes to 0.
        owner.cache.update(ResultTuple(key.hashCode(), counterRef.element, key))
    }
}
