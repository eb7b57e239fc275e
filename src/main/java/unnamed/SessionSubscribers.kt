package unnamed

import java.util.concurrent.ConcurrentHashMap

/** The Firebase Sessions subscribers registered so far, by name (none unless a product registers). */
object SessionSubscribers {
    val registered = ConcurrentHashMap<String, SubscriberEntry>()

    suspend fun getRegisteredSubscribers(): Map<String, SubscriberEntry> = HashMap(registered)
}
