/*
 * Collector slot that holds a position in a shared BroadcastState. allocate claims the slot only
 * while its index is negative, pins it at the state's current index and lowers the state's
 * minIndex if needed. free resets the slot to -1, drops the continuation, and returns whatever the
 * state's freeIndex yields for the old index.
 */
package unnamed;

public final class PendingSeekHandler extends CollectorSlot
{
    /**
     * allocate succeeds only while this is negative, and free sets it back to -1.
     */
    public long index;
    public WaitingContinuation continuation;

    @Override
    public final boolean allocate(Object flow)
    {
        BroadcastState state = (BroadcastState)flow;
        if (index >= 0L) {
            return false;
        }
        long currentIndex = state.currentIndex;
        // Lowers minIndex to this slot's starting point. For example, currentIndex 7 with minIndex
        // 9 sets minIndex to 7, while currentIndex 12 leaves it at 9.
        if (currentIndex < state.minIndex) {
            state.minIndex = currentIndex;
        }
        index = currentIndex;
        return true;
    }

    @Override
    public final ResumableContinuation[] free(Object flow)
    {
        BroadcastState state = (BroadcastState)flow;
        long oldIndex = index;
        index = -1L;
        this.continuation = null;
        // The index is captured before being cleared, so the state releases the position this slot
        // actually held.
        return state.freeIndex(oldIndex);
    }
}
