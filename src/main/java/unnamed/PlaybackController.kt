package unnamed

/**
 * The media player's event dispatcher (decompiled player code, DispatchRunnable2 kinds 16 and 17):
 * it reaches the player, whose engine keeps the session info, the listener set that gets event 25
 * and the analytics collector that gets event 1020.
 */
class PlaybackController(@JvmField val player: Player) {

    class Player(@JvmField val engine: Engine)

    class Engine(@JvmField val listeners: Listeners, @JvmField val collector: Collector) {
        /** The player's current session info; event 25 listeners read it. */
        @JvmField var sessionInfo: Any? = null
    }

    /** The player's listeners; [sendEvent] hands each of them the event. */
    class Listeners {
        private val listeners = java.util.concurrent.CopyOnWriteArrayList<(Int, Any?) -> Unit>()

        fun add(listener: (Int, Any?) -> Unit) {
            listeners.add(listener)
        }

        fun sendEvent(eventId: Int, event: Any?) {
            for (listener in listeners) listener(eventId, event)
        }
    }

    /** The period the player is reading from. */
    class QueueTracker {
        @JvmField var readingPeriod: PeriodId? = null
    }

    /** Analytics collector: events carry a stamp of the time and period they were created for. */
    class Collector(@JvmField val queueTracker: QueueTracker) {
        class EventStamp(@JvmField val realtimeMs: Long, @JvmField val periodId: PeriodId?)

        private val listeners = java.util.concurrent.CopyOnWriteArrayList<(EventStamp, Int, Any?) -> Unit>()

        fun add(listener: (EventStamp, Int, Any?) -> Unit) {
            listeners.add(listener)
        }

        fun createEventStamp(periodId: PeriodId?): EventStamp =
            EventStamp(android.os.SystemClock.elapsedRealtime(), periodId)

        fun sendEvent(stamp: EventStamp, eventId: Int, event: Any?) {
            for (listener in listeners) listener(stamp, eventId, event)
        }
    }

    /** The thread the events are posted to; without one, events are dropped (see onAudioSinkError). */
    @JvmField var handler: android.os.Handler? = null
}
