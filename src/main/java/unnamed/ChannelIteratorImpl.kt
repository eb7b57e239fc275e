/*
 * Receives from a ChannelImpl one element at a time. awaitHasNext claims the next receive cell by
 * bumping the shared receivers counter, then reads that cell or waits on it. It parks the outcome
 * in state, which next() hands out and resets. A failed cell is skipped by claiming another, and a
 * closed channel ends iteration with false or with its close cause. When a cell has nothing yet,
 * the coroutine suspends with this iterator stored as the cell's waiter, and the saved
 * continuation is resumed once a later attempt settles. Calls must alternate, awaitHasNext before
 * each next.
 */
package unnamed

import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

internal class ChannelIteratorImpl(private val channel: ChannelImpl) : ChannelIterator {

    /**
     * Holds NO_RESULT when nothing is pending and CLOSED once the channel was found closed. Any
     * other value is the element received for the next call to next().
     */
    private var state: Any? = ChannelSymbols.NO_RESULT

    suspend fun awaitHasNext(): Any? {
        val state = state
        // An element received earlier is still waiting for next()
        if (state !== ChannelSymbols.NO_RESULT && state !== ChannelSymbols.CLOSED) {
            return true
        }
        // The search starts from the channel's current receive segment. The loop then carries
        // forward the segment it last reached, so each lookup starts near the claimed cell.
        var segment: SegmentImpl<*> = ChannelImpl.receiveSegmentUpdater.get(channel) as SegmentImpl<*>
        val self = channel
        while (true) {
            if (channel.isClosedForReceive()) {
                this.state = ChannelSymbols.CLOSED
                val cause = channel.closeCause()
                if (cause != null) {
                    throw cause
                }
                return false
            }
            // Each pass claims a fresh cell number. With a segment size of 32, for example, number
            // 70 maps to segment 2, cell 6. A claimed number is never given back, so failed or
            // missing cells are simply passed over.
            val doIncrement = ChannelImpl.receiversUpdater.getAndIncrement(self)
            val idx = doIncrement / ChannelSymbols.SEGMENT_SIZE
            val i = (doIncrement % ChannelSymbols.SEGMENT_SIZE).toInt()
            val current = if (segment.id != idx) {
                // When no segment for that number is found, the claim is dropped and the loop
                // claims the next number.
                channel.findSegmentReceive(idx, segment) ?: continue
            } else {
                segment
            }
            // No waiter is passed here, so an empty cell reports SUSPEND_NO_WAITER rather than
            // SUSPEND, which is why SUSPEND is treated as impossible.
            val value = channel.updateCellReceive(current, i, doIncrement, null)
            when {
                value === ChannelSymbols.SUSPEND -> throw IllegalStateException("unreachable")
                value === ChannelSymbols.FAILED -> {
                    // Older segments are cleaned only when the failed cell lies below the senders
                    // count, that is, when a sender has already reached it.
                    if (doIncrement < channel.sendersCounter()) {
                        current.cleanPrev()
                    }
                    segment = current
                }

                // Suspends the caller and tries the same cell again, this time with this iterator
                // as its waiter.
                value === ChannelSymbols.SUSPEND_NO_WAITER -> return suspendCoroutineUninterceptedOrReturn { frame ->
                    val cont = ViewUtils2.getOrCreateCancellableContinuation(frame.intercepted())
                    try {
                        // Stored before the retry so that invokeOnCancellation and the resume
                        // paths below can reach the continuation.
                        continuation = cont
                        run resume@{
                            val result = channel.updateCellReceive(current, i, doIncrement, this)
                            when {
                                // The iterator now waits in that cell, so cancelling the
                                // continuation is tied to that segment and index.
                                result === ChannelSymbols.SUSPEND -> invokeOnCancellation(current, i)
                                result === ChannelSymbols.FAILED -> {
                                    if (doIncrement < channel.sendersCounter()) {
                                        current.cleanPrev()
                                    }
                                    // This loop repeats the outer loop's steps from the channel's
                                    // current receive segment, but every attempt passes this
                                    // iterator as waiter.
                                    var retrySegment = ChannelImpl.receiveSegmentUpdater.get(self) as SegmentImpl<*>

                                    // Move on to the next cells until one is resolved or this waiter is stored.
                                    while (true) {
                                        if (channel.isClosedForReceive()) {
                                            // A close found while suspended completes the
                                            // continuation directly, with false on a normal close
                                            // and with the cause otherwise. The continuation field
                                            // is cleared first.
                                            val closedCont = continuation!!
                                            continuation = null
                                            this.state = ChannelSymbols.CLOSED
                                            val cause = channel.closeCause()
                                            if (cause == null) {
                                                closedCont.resumeWith(Result.success(false))
                                            } else {
                                                closedCont.resumeWith(Result.failure(cause))
                                            }
                                            return@resume
                                        }
                                        val retryIncrement =
                                            ChannelImpl.receiversUpdater.getAndIncrement(self)
                                        val retryIdx = retryIncrement / ChannelSymbols.SEGMENT_SIZE
                                        val retryI = (retryIncrement % ChannelSymbols.SEGMENT_SIZE).toInt()
                                        val nextSegment = if (retrySegment.id != retryIdx) {
                                            channel.findSegmentReceive(
                                                retryIdx,
                                                retrySegment
                                            ) ?: continue
                                        } else {
                                            retrySegment
                                        }
                                        val retryResult = channel.updateCellReceive(nextSegment, retryI, retryIncrement, this)
                                        when {
                                            retryResult === ChannelSymbols.SUSPEND -> {
                                                invokeOnCancellation(nextSegment, retryI)
                                                return@resume
                                            }

                                            retryResult === ChannelSymbols.FAILED -> {
                                                if (retryIncrement < channel.sendersCounter()) {
                                                    nextSegment.cleanPrev()
                                                }
                                                retrySegment = nextSegment
                                            }

                                            // A waiter was passed, so this outcome cannot come
                                            // back here.
                                            retryResult === ChannelSymbols.SUSPEND_NO_WAITER -> error("unexpected")
                                            else -> {
                                                nextSegment.cleanPrev()
                                                // The element is parked for next(), and the
                                                // suspended caller resumes with true.
                                                this.state = retryResult
                                                continuation = null
                                                cont.resume(true, null)
                                                return@resume
                                            }
                                        }
                                    }
                                }

                                else -> {
                                    current.cleanPrev()
                                    this.state = result
                                    continuation = null
                                    cont.resume(true, null)
                                }
                            }
                        }
                    } catch (t: Throwable) {
                        // Releases the reusable continuation before rethrowing, so a failure
                        // doesn't leave it claimed.
                        cont.releaseClaimedReusableContinuation()
                        throw t
                    }
                    // Returns the outcome if the continuation was already resumed in the steps
                    // above, and the suspension marker otherwise.
                    cont.getResult()
                }

                else -> {
                    current.cleanPrev()
                    // An element was ready at once, so it is stored for next() and true returns
                    // without suspending.
                    this.state = value
                    return true
                }
            }
        }
    }

    /**
     * Set only while awaitHasNext is suspended on a cell, and cleared when that wait settles.
     */
    private var continuation: Continuation4? = null

    /**
     * Forwards to the pending continuation and does nothing when none is stored.
     */
    override fun invokeOnCancellation(segment: Segment, index: Int) {
        continuation?.invokeOnCancellation(segment, index)
    }


    operator fun next(): Any? {
        // Hands out the result stored by awaitHasNext() and resets it.
        val result = state
        // Calling next() without a preceding awaitHasNext, or twice in a row, fails here.
        check(result !== ChannelSymbols.NO_RESULT) { "`hasNext()` has not been invoked" }
        state = ChannelSymbols.NO_RESULT
        // Once iteration has ended, next() throws the channel's receive exception instead of
        // returning.
        if (result === ChannelSymbols.CLOSED) throw channel.receiveException()
        return result
    }
}
