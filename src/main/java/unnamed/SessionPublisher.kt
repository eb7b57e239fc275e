package unnamed

import kotlin.coroutines.CoroutineContext

/** Hands new sessions to Firebase's subscribers; Firebase records nothing here. */
class SessionPublisher(val backgroundContext: CoroutineContext) {
    suspend fun publish(session: Entry) {}
}
