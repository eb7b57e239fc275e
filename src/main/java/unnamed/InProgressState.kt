/*
 * Event state wrapping the latest event; equality needs exactly this runtime class and an equal
 * latestEvent, and toString always reports direction -1.
 */
package unnamed

class InProgressState(@JvmField val latestEvent: LatestEvent) : EventState() {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other != null && InProgressState::class.java == other.javaClass && latestEvent == (other as InProgressState).latestEvent
    }

    override fun hashCode(): Int {
        return latestEvent.hashCode() - 31
    }

    override fun toString(): String = "InProgress(latestEvent=$latestEvent, direction=-1)"
}
