package unnamed

import android.os.SystemClock

/**
 * Collects playback events for its analytics listeners. [sendEvent] queues an event for every
 * listener; [listeners] flush() delivers the queue in order (DispatchRunnable3 id 23 sends event
 * 1028, the player's release, and flushes).
 */
class AnalyticsCollector {
    val listeners = Listeners()

    /** The event time: elapsed realtime in ms. */
    fun currentEventTime(): Long = SystemClock.elapsedRealtime()

    fun sendEvent(eventTime: Long, eventId: Int, event: ParamEvent) {
        listeners.queue(eventTime, eventId, event)
    }

    class Listeners {
        val listeners = ArrayList<(Long, Int, ParamEvent) -> Unit>()
        private val queued = ArrayList<Runnable>()

        fun queue(eventTime: Long, eventId: Int, event: ParamEvent) {
            val targets = ArrayList(listeners)
            queued.add(Runnable { for (listener in targets) listener(eventTime, eventId, event) })
        }

        fun flush() {
            val events = ArrayList(queued)
            queued.clear()
            for (event in events) event.run()
        }
    }

    /** The media period queue as the player reports it, and the player (ActionRunnable 19). */
    val queueTracker = PeriodQueueTracker()
    var player: Any? = null
}
