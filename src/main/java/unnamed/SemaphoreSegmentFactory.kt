/*
 * Creates each SemaphoreSegment from its id and its predecessor, passing 0 as the third argument.
 */
package unnamed

object SemaphoreSegmentFactory : Function2<Long, SemaphoreSegment?, SemaphoreSegment> {
    override fun invoke(id: Long, prev: SemaphoreSegment?): SemaphoreSegment =
        SemaphoreSegment(id, prev, 0)
}
