// Stand-in for the media player's playback state (ExoPlayer's PlaybackInfo, its update batches, timelines
// and media source holders; the library is not served), with the members DispatchRunnable4 kind 3 reads.
// Plain holders: a timeline has no periods of its own and is empty unless it has non-empty children.
package unnamed

open class Timeline {
    class Period {
        @JvmField var positionInWindowUs = 0L
    }

    open fun isEmpty(): Boolean = true

    open fun getPeriodByUid(uid: Any?, period: Period): Period = period
}

class CompositeTimeline(@JvmField val childTimelines: Array<Timeline>) : Timeline() {
    override fun isEmpty(): Boolean = childTimelines.all { it.isEmpty() }
}

class MediaPeriodId(@JvmField val periodUid: Any?, private val adGroupIndex: Int = -1) {
    fun isAd(): Boolean = adGroupIndex != -1
}

class PlaybackInfo(
    @JvmField val timeline: Timeline = Timeline(),
    @JvmField val periodId: MediaPeriodId = MediaPeriodId(null),
    @JvmField val positionUs: Long = 0L,
    @JvmField val discontinuityStartPositionUs: Long = 0L
)

class PlaybackInfoUpdate(@JvmField var playbackInfo: Any?) {
    @JvmField var operationAcks = 0
    @JvmField var positionDiscontinuity = false
    @JvmField var discontinuityReason = 0
}

class MediaSourceHolder {
    @JvmField var timeline: Timeline = Timeline()
}

// The analytics side's media period queue (ActionRunnable 19) and the media-source events (20, 21).
typealias TimelinePeriod = Timeline.Period

class FrozenList<T> private constructor(items: List<T>) : List<T> by items {
    companion object {
        @JvmStatic
        fun <T> copyOf(items: Collection<T>): FrozenList<T> = FrozenList(items.toList())
    }
}

class QueueSnapshot(private val periodIds: List<Any?>) {
    fun getPeriodIds(): List<Any?> = periodIds
}

class PlayerListenerAdapter(@JvmField val collector: AnalyticsCollector)

class PeriodQueueTracker {
    @JvmField var queue: Any? = FrozenList.copyOf(emptyList<PeriodId>())
    @JvmField var playingPeriodId: Any? = null
    @JvmField var readingPeriodId: Any? = null
    @JvmField var currentPeriodId: Any? = null
    @JvmField val period = TimelinePeriod()

    fun updateTimeline(timeline: Timeline) {}

    companion object {
        /** The playing period stands for the current one here. */
        @JvmStatic
        fun findCurrentPeriodId(player: Any?, queue: FrozenList<*>, playingPeriodId: PeriodId?, period: TimelinePeriod): PeriodId? =
            playingPeriodId
    }
}

class MediaLoadInfo

class EventTarget(@JvmField val windowIndex: Int, @JvmField val periodId: PeriodId?)

interface MediaEventListener {
    fun onMediaEvent(windowIndex: Int, periodId: PeriodId?, loadInfo: MediaLoadInfo)
}

class MediaEventDispatcher(@JvmField val listener: MediaEventListener)
